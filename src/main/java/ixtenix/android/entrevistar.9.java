package ixtenix.android;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;

/**
 * This activity builds one interview question at a time from the _perguntas cursor. Its static
 * methods reach the views through mostCurrent.
 */
public class entrevistar extends Activity implements B4AActivity{
	/**
	 * mostCurrent must refer to the live activity before any static method here runs.
	 */
	public static entrevistar mostCurrent;
	public static BA processBA;
	
	public static String _nmfoto = "";
	public static boolean _fotox = false;
	public static  anywheresoftware.b4a.objects.MediaPlayerWrapper _mp3 = null;
	public static  anywheresoftware.b4a.objects.MediaPlayerWrapper _mpl = null;
	public static  anywheresoftware.b4a.sql.SQL _sql1 = null;
	public static String _cattela = "";
	public static boolean _mostrar = false;
	public static String[] _wresp = null;
	public static int _tseta = 0;
	public static int _pgt = 0;
	public static int _pertipo = 0;
	public static int _decimal = 0;
	public static int _ordenada = 0;
	public static int _sorte = 0;
	public static int _y = 0;
	public static int _cltg = 0;
	public static int _clas_r = 0;
	public static String _clas_t = "";
	public static String _dtnm = "";
	public static String _hrnm = "";
	public static int _lenpg = 0;
	public static int _lenpx = 0;
	public static int _dcol = 0;
    public static int _maxheight = 0;
	public static int _ig = 0;
	public static int _igf = 0;
 	public static int _codex = 0;
	public static String[] _rndc = null;
	public static int _cdw = 0;
	ActivityWrapper _activity;
	BA activityBA;
	public ImageViewWrapper _btimg = null;
	public anywheresoftware.b4a.objects.IME _imek = null;
	public anywheresoftware.b4a.sql.SQL.CursorWrapper _perguntas = null;
	public anywheresoftware.b4a.sql.SQL.CursorWrapper _pergclatg = null;
	public anywheresoftware.b4a.sql.SQL.CursorWrapper _respostas = null;
    public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper[] _rb1 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper[][] _opc =
        null;
    public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rb = null;
    public anywheresoftware.b4a.objects.LabelWrapper[] _ordem = null;
public anywheresoftware.b4a.objects.LabelWrapper _ord = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper[][] _chk =
        null;
    public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1 = null;
    public anywheresoftware.b4a.objects.PanelWrapper _actv = null;
    public anywheresoftware.b4a.objects.EditTextWrapper _texto = null;
    public anywheresoftware.b4a.objects.ButtonWrapper _btnstartrecording = null;
    public anywheresoftware.b4a.objects.ButtonWrapper _btnstoprecording = null;
    public anywheresoftware.b4a.objects.ListViewWrapper _lv = null;
    public anywheresoftware.b4a.objects.PanelWrapper _mbase = null;
    public ixtenix.android.main _main = null;
    public ixtenix.android.s _s = null;
   public ixtenix.android.photografe _photografe = null;

	/**
	 * This method builds the views for the question at the current _perguntas row and always
	 * returns "". It resets _fotox and sets _mostrar first.
	 */
	public static String _identifica_pergunta() throws Exception{
        _fotox = false;
        _mostrar = true;
        // PERCOD indexes _wresp, _opc and _chk, so those arrays must be longer than the largest
        // PERCOD.
        _pgt = mostCurrent._perguntas.GetInt("PERCOD");
        _cdw = mostCurrent._perguntas.GetInt("CSOC");
        // The message audio plays only when not editing, CSOC is 33 and the file exists under the
        // external root.
        if (mostCurrent._main._editar==anywheresoftware.b4a.keywords.Common.False && mostCurrent._perguntas.GetInt("CSOC")==33) {
            if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/mensagem.mp3")) {
                _mp3.Initialize();
                _mp3.Load(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/mensagem.mp3");
                _mp3.Play();
            }
        }
        anywheresoftware.b4a.objects.LabelWrapper lbl = new anywheresoftware.b4a.objects.LabelWrapper();
        anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString ctd = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
        // Questions whose EXIBIR is not 1 build nothing, and the method returns "".
        if (mostCurrent._perguntas.GetInt("EXIBIR")==1) {
            _pertipo = mostCurrent._perguntas.GetInt("PERTIPO");
            _decimal = mostCurrent._perguntas.GetInt("DECIMAL");
            // main._rotacionar takes the OBRIG value of each shown question.
            mostCurrent._main._rotacionar = mostCurrent._perguntas.GetInt("OBRIG");
            _ordenada = mostCurrent._perguntas.GetInt("ORDENAR");
            _sorte = (int) (0);
            // DECIMAL is reused as the two-column flag: 1 means two columns for types 1, 2, 3 and
            // 5, and for type 4 it allows decimal input.
            _dcol = mostCurrent._perguntas.GetInt("DECIMAL");
            if (_pertipo==1 || _pertipo==2 || _pertipo==3 || _pertipo==5) {
                _ler_categorias();
                _cltg = (int) (mostCurrent._pergclatg.getRowCount());
                // The inner panel is 10% of screen height per category plus five extra. For
                // example, 4 categories give 90% of the height.
                mostCurrent._scrollview1.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)*(mostCurrent._pergclatg.getRowCount()+5));
                mostCurrent._actv = mostCurrent._scrollview1.getPanel();
                // The scroll view starts 32% down and is 100% tall, so it reaches past the bottom
                // of the screen.
                mostCurrent._activity.AddView((android.view.View)(mostCurrent._scrollview1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (32),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
                mostCurrent._actv.setVisible(anywheresoftware.b4a.keywords.Common.True);
                // The loops below move the cursor themselves and rely on starting at row 0.
                mostCurrent._pergclatg.setPosition((int) (0));
                // vertical position of the next view added to the panel
                int top = 1;
                _ig = (int) (0);
                _ig = (int) (_cltg+1);
                // Index 0 is unused. Slots 1 to _cltg hold the 3-character codes to hide.
                String[] ss = new String[_ig];
                java.util.Arrays.fill(ss,"");
                // With no [IG marker, _igf stays 1, so the hide check only looks at ss[1], which
                // stays "".
                _igf = (int) (1);
                for (int k = 0; k <= _cltg; k++) {
                    ss[k] = "";
                }
                String codx = BA.NumberToString(mostCurrent._perguntas.GetInt("CSOC"));
                _ig = (int) (0);
                _codex = (int) (Double.parseDouble(codx));
                // categories already chosen in the answer named by [IGnnn] are left out
                if (mostCurrent._perguntas.GetInt("CSOC")==100 && mostCurrent._perguntas.GetString("MENSAGEM").contains("[IG")) {
                    // The three characters after the first "G" anywhere in MENSAGEM are read as an
                    // answer number, so no other G may come before the marker. For example,
                    // "[IG012]" gives start 3 and pwf "012", which yields answer 12. Fewer than
                    // three characters after the G makes substring throw.
                    int start = mostCurrent._perguntas.GetString("MENSAGEM").indexOf("G")+1;
                    _igf = start+3;
                    String pwf = mostCurrent._perguntas.GetString("MENSAGEM").substring(start,_igf);
                    _ig = (int) (mostCurrent._s._val(mostCurrent.activityBA,pwf));
                    _igf = (int) (1);
                    if (_ig!=0) {
                        // The referenced answer is cut into 3-character codes, and trailing
                        // characters past a multiple of 3 are ignored. For example, "001003" gives
                        // _igf 2, ss[1] "001" and ss[2] "003". The answer may hold at most _cltg
                        // codes, because ss has only _cltg + 1 slots.
                        _igf = (int) (mostCurrent._wresp[_ig].length()/(double)3);
                        int wp = 0;
                        for (int k = 1; k <= _igf; k++) {
                            ss[k] = mostCurrent._wresp[_ig].substring(wp,wp+3);
                            wp = wp+3;
                        }
                    }
                }
                int r = 1;
                if (_pertipo==1 || _pertipo==5) {
                    int rowCount = mostCurrent._pergclatg.getRowCount();
                    for (int i = 1; i <= rowCount; i++) {
					int t_col = mostCurrent._pergclatg.getPosition();
					// Index i runs from 1 to the row count, so _rb1, _opc and _ordem must be
					// longer than the number of categories.
					mostCurrent._rb1[i].Initialize(mostCurrent.activityBA,"RadioBut");
					_cattela = mostCurrent._pergclatg.GetString("CATEG");
					if (_codex==80 || _codex==81 || _codex==82) {
						// For CSOC 80, 81 and 82 the text comes from the row named by _rndc[r],
						// which is 1-based, so "3" means position 2. For example, _rndc[1] = "3"
						// puts the third row's text in the first slot. An empty or non-numeric
						// entry throws here, and _rndc must hold at least rowCount + 1 entries.
						int row = (int) (Double.parseDouble(_rndc[r])-1);
						mostCurrent._pergclatg.setPosition(row);
						_cattela = mostCurrent._pergclatg.GetString("CATEG");
						// The cursor is put back so CATCOD, which drives the column choice and the
						// position advance, still comes from the unshuffled row.
						mostCurrent._pergclatg.setPosition(t_col);
					}
					if (_pertipo==1) {
						if (_cattela.contains("$[")) {
							_ler_catinter();
						}
					}
					// main._sqlx is overwritten here as a scratch buffer for the rebuilt text.
					mostCurrent._main._sqlx = "";
					_lenpg = (int) (mostCurrent._s._len(mostCurrent.activityBA,_cattela));
					// copy the text, turning | into ' and ^ into a double quote
					int lenLimit = _lenpg;
					for (_lenpx = 1; _lenpx <= lenLimit; _lenpx++) {
						if (!mostCurrent._s._mid(mostCurrent.activityBA,_cattela,_lenpx,(int) (1)).equals("|") && !mostCurrent._s._mid(mostCurrent.activityBA,_cattela,_lenpx,(int) (1)).equals("^")) {
							mostCurrent._main._sqlx = mostCurrent._main._sqlx+mostCurrent._s._mid(mostCurrent.activityBA,_cattela,_lenpx,(int) (1));
						}
						else if (mostCurrent._s._mid(mostCurrent.activityBA,_cattela,_lenpx,(int) (1)).equals("|")) {
							mostCurrent._main._sqlx = mostCurrent._main._sqlx+"'";
						}
						else {
							mostCurrent._main._sqlx = mostCurrent._main._sqlx+anywheresoftware.b4a.keywords.Common.Chr(34);
						}
					}
					double valMin = mostCurrent._perguntas.GetDouble("VALMIN");
					// Image buttons are built only when VALMIN is 1, for the first five options,
					// from assets 1.jpg to 5.jpg, each scaled to 5% of width square.
					if (valMin==1 && i<6) {
						if (i==1) {
							mostCurrent._btimg.Initialize(mostCurrent.activityBA,"btImg1");
						}
						if (i==2) {
							mostCurrent._btimg.Initialize(mostCurrent.activityBA,"btImg2");
						}
						if (i==3) {
							mostCurrent._btimg.Initialize(mostCurrent.activityBA,"btImg3");
						}
						if (i==4) {
							mostCurrent._btimg.Initialize(mostCurrent.activityBA,"btImg4");
						}
						if (i==5) {
							mostCurrent._btimg.Initialize(mostCurrent.activityBA,"btImg5");
						}
						String foto = BA.NumberToString(i)+".jpg";
						mostCurrent._btimg.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),foto).getObject()));
						mostCurrent._btimg.setBitmap((android.graphics.Bitmap)(_createscaledbitmap((anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), mostCurrent._btimg.getBitmap()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)).getObject()));
					}
					_cattela = mostCurrent._main._sqlx;
					if (_cattela.contains("$(O")) {
						// This drops the first six characters and assumes "$(O" starts the text.
						// For example, "$(O01)Sim" becomes "Sim".
						_cattela = mostCurrent._s._mid(mostCurrent.activityBA,_cattela,(int) (7),(int) (mostCurrent._s._len(mostCurrent.activityBA,_cattela)-6));
					}
					// sfc keeps the text before Color2 runs, so the tag checks below still see the
					// markers.
					String sfc = _cattela;
					ctd.Initialize(BA.ObjectToCharSequence(_cattela));
					ctd.Color2(anywheresoftware.b4a.keywords.Common.Colors.Blue,"{B}");
					ctd.Color2(anywheresoftware.b4a.keywords.Common.Colors.Red,"{R}");
					ctd.Color2(anywheresoftware.b4a.keywords.Common.Colors.Green,"{G}");
					ctd.Color2(anywheresoftware.b4a.keywords.Common.Colors.Yellow,"{Y}");
					ctd.Color2(anywheresoftware.b4a.keywords.Common.Colors.LightGray,"{C}");
					// Turning the RichString into a plain String loses any spans, so the control's
					// colour comes only from setColor below.
					_cattela = BA.ObjectToString(ctd);
					mostCurrent._rb1[i].setText(BA.ObjectToCharSequence(_cattela));
					// The checks run in order, so the last tag present wins. A text holding both
					// {B} and {C} ends up LightGray.
					if (sfc.contains("{B}")) {
						mostCurrent._rb1[i].setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
					}
					if (sfc.contains("{R}")) {
						mostCurrent._rb1[i].setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
					}
					if (sfc.contains("{G}")) {
						mostCurrent._rb1[i].setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
					}
					if (sfc.contains("{Y}")) {
						mostCurrent._rb1[i].setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
					}
					if (sfc.contains("{C}")) {
						mostCurrent._rb1[i].setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
					}
					mostCurrent._rb1[i].setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4.0),mostCurrent.activityBA)));
					if (mostCurrent._main._escala==1) {
						mostCurrent._rb1[i].setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3.0),mostCurrent.activityBA)));
					}
					if (mostCurrent._main._escala==2) {
						mostCurrent._rb1[i].setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA)));
					}
					if (mostCurrent._main._escala==6) {
						mostCurrent._rb1[i].setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.0),mostCurrent.activityBA)));
					}
					if (mostCurrent._main._escala!=0) {
						// Any non-zero escala replaces the size set just above with 4% of width /
						// pscale − 2 × pscale. For example, 1000 px wide and pscale 2 gives 40 / 2
						// − 4 = 16. The escala 1, 2 and 6 sizes therefore never survive, and
						// pscale must be non-zero.
						mostCurrent._rb1[i].setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4.0),mostCurrent.activityBA)/(double)mostCurrent._main._pscale-mostCurrent._main._pscale*2.0));
					}
					// A row whose text ends up empty adds no view and does not advance the cursor
					// or r. Every later iteration then rereads the same row.
					if (!_cattela.equals("")) {
						// The code is rounded down to an even number, so q equals CATCOD only for
						// even codes. For example, code 5 gives q 4 and code 6 gives q 6. In the
						// two-column layout, even codes go in the right column at 47% and odd
						// codes in the left at 2%. Only even codes move top down, so codes 1 and 2
						// share a row as long as the odd code comes first.
						int q = (int) (mostCurrent._pergclatg.GetInt("CATCOD")/(double)2)*2;
						_ig = (int) (0);
						if (mostCurrent._perguntas.GetInt("CSOC")==100) {
							for (int k = 1; k <= _igf; k++) {
								// The match is against the position i, not CATCOD. So code "003"
								// hides the third option shown, and the loop leaves _ig equal to i
								// for that one option.
								if (i==mostCurrent._s._val(mostCurrent.activityBA,ss[k])) {
									_ig = i;
								}
							}
						}
						if (i!=_ig && _dcol!=1) {
							if (valMin!=1) {
								// In this branch top counts percent of screen height. Each view
								// sits at top × 1% of the height, a plain row moves it by 7 and a
								// row with an image by 10.
								mostCurrent._actv.AddView((android.view.View)(mostCurrent._rb1[i].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)*top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
								top = top+7;
							}
							else {
								mostCurrent._actv.AddView((android.view.View)(mostCurrent._rb1[i].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)*top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
								mostCurrent._actv.AddView((android.view.View)(mostCurrent._btimg.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)*top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
								top = top+10;
							}
						}
						if (i!=_ig && _dcol==1) {
							if (q==mostCurrent._pergclatg.GetInt("CATCOD")) {
								mostCurrent._actv.AddView((android.view.View)(mostCurrent._rb1[i].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (47),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)*top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
								top = top+7;
							}
							else {
								mostCurrent._actv.AddView((android.view.View)(mostCurrent._rb1[i].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)*top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
							}
						}
						mostCurrent._rb = mostCurrent._rb1[i];
						// This is the only place the radio loop advances. After the last row the
						// cursor sits one past the end.
						mostCurrent._pergclatg.setPosition((int) (mostCurrent._pergclatg.getPosition()+1));
						r = r+1;
					}
				}
			}
            if (_pertipo==2 || _pertipo==3) {
                _y = (int) (0);
                int norpx = mostCurrent._pergclatg.getRowCount();
                r = 1;
                for (int i = 1; i <= norpx; i++) {
                    int t_col = mostCurrent._pergclatg.getPosition();
                    mostCurrent._opc[_pgt][i].Initialize(mostCurrent.activityBA,"PCheckBox");
                    mostCurrent._ordem[i].Initialize(mostCurrent.activityBA,"");
                    _cattela = mostCurrent._pergclatg.GetString("CATEG");
                    if (_codex==80 || _codex==81 || _codex==82) {
                        int row = (int) (Double.parseDouble(_rndc[r])-1);
                        mostCurrent._pergclatg.setPosition(row);
                        _cattela = mostCurrent._pergclatg.GetString("CATEG");
                        mostCurrent._pergclatg.setPosition(t_col);
                    }
                    mostCurrent._main._sqlx = "";
                    _lenpg = (int) (mostCurrent._s._len(mostCurrent.activityBA,_cattela));
                    // copy the text, turning | into ' and ^ into a double quote
                    int lenLimit = _lenpg;
                    for (_lenpx = 1; _lenpx <= lenLimit; _lenpx++) {
                        if (!mostCurrent._s._mid(mostCurrent.activityBA,_cattela,_lenpx,(int) (1)).equals("|") && !mostCurrent._s._mid(mostCurrent.activityBA,_cattela,_lenpx,(int) (1)).equals("^")) {
                            mostCurrent._main._sqlx = mostCurrent._main._sqlx+mostCurrent._s._mid(mostCurrent.activityBA,_cattela,_lenpx,(int) (1));
                        }
                        else if (mostCurrent._s._mid(mostCurrent.activityBA,_cattela,_lenpx,(int) (1)).equals("|")) {
                            mostCurrent._main._sqlx = mostCurrent._main._sqlx+"'";
                        }
                        else {
                            mostCurrent._main._sqlx = mostCurrent._main._sqlx+anywheresoftware.b4a.keywords.Common.Chr(34);
                        }
                    }
                    _cattela = mostCurrent._main._sqlx;
                    if (_cattela.contains("$(O")) {
                        _cattela = mostCurrent._s._mid(mostCurrent.activityBA,_cattela,(int) (7),(int) (mostCurrent._s._len(mostCurrent.activityBA,_cattela)-6));
                    }
                    String sfc = _cattela;
                    ctd.Initialize(BA.ObjectToCharSequence(_cattela));
                    ctd.Color2(anywheresoftware.b4a.keywords.Common.Colors.Blue,"{B}");
                    ctd.Color2(anywheresoftware.b4a.keywords.Common.Colors.Red,"{R}");
                    ctd.Color2(anywheresoftware.b4a.keywords.Common.Colors.Green,"{G}");
                    ctd.Color2(anywheresoftware.b4a.keywords.Common.Colors.Yellow,"{Y}");
                    ctd.Color2(anywheresoftware.b4a.keywords.Common.Colors.LightGray,"{C}");
                    _cattela = BA.ObjectToString(ctd);
                    mostCurrent._opc[_pgt][i].setText(BA.ObjectToCharSequence(_cattela));
                    if (sfc.contains("{B}")) {
                        mostCurrent._opc[_pgt][i].setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
                    }
                    if (sfc.contains("{R}")) {
                        mostCurrent._opc[_pgt][i].setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
                    }
                    if (sfc.contains("{G}")) {
                        mostCurrent._opc[_pgt][i].setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
                    }
                    if (sfc.contains("{Y}")) {
                        mostCurrent._opc[_pgt][i].setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
                    }
                    if (sfc.contains("{C}")) {
                        mostCurrent._opc[_pgt][i].setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
                    }
                    mostCurrent._opc[_pgt][i].setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4.0),mostCurrent.activityBA)));
                    mostCurrent._ordem[i].setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3.0),mostCurrent.activityBA)));
                    if (mostCurrent._main._escala==1) {
                        mostCurrent._opc[_pgt][i].setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3.0),mostCurrent.activityBA)));
                        mostCurrent._ordem[i].setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA)));
                    }
                    if (mostCurrent._main._escala==2) {
                        mostCurrent._opc[_pgt][i].setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA)));
                        mostCurrent._ordem[i].setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.0),mostCurrent.activityBA)));
                    }
                    if (mostCurrent._main._escala==6) {
                        mostCurrent._opc[_pgt][i].setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.0),mostCurrent.activityBA)));
                        mostCurrent._ordem[i].setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1.5),mostCurrent.activityBA)));
                    }
                    if (mostCurrent._main._escala!=0) {
                        // The same override applies to both the check box and its order label, the
                        // label using 3% instead of 4%.
                        mostCurrent._opc[_pgt][i].setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4.0),mostCurrent.activityBA)/(double)mostCurrent._main._pscale-mostCurrent._main._pscale*2.0));
                        mostCurrent._ordem[i].setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3.0),mostCurrent.activityBA)/(double)mostCurrent._main._pscale-mostCurrent._main._pscale*2.0));
                    }
                    mostCurrent._ordem[i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
                    int q = (int) (mostCurrent._pergclatg.GetInt("CATCOD")/(double)2)*2;
                    _ig = (int) (0);
                    if (mostCurrent._perguntas.GetInt("CSOC")==100) {
                        for (int k = 1; k <= _igf; k++) {
                            if (i==mostCurrent._s._val(mostCurrent.activityBA,ss[k])) {
                                _ig = i;
                            }
                        }
                    }
                    if (i!=_ig) {
                        if (_dcol!=1) {
                            // In this branch top is used directly as pixels. It starts at 1 px and
                            // moves by PerYToCurrent(7), so the units differ from the radio-button
                            // branch above.
                            mostCurrent._actv.AddView((android.view.View)(mostCurrent._opc[_pgt][i].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (82),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
                        }
                        if (_dcol==1) {
                            if (q==mostCurrent._pergclatg.GetInt("CATCOD")) {
                                mostCurrent._actv.AddView((android.view.View)(mostCurrent._opc[_pgt][i].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (47),mostCurrent.activityBA),top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
                                top = top+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA);
                            }
                            else {
                                mostCurrent._actv.AddView((android.view.View)(mostCurrent._opc[_pgt][i].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
                            }
                        }
                    }
                    // _chk gets the same wrapper object, not a copy, even for options hidden by
                    // [IG.
                    mostCurrent._chk[_pgt][i] = mostCurrent._opc[_pgt][i];
                    if (i!=_ig && _pertipo==3) {
                        // Only type 3 shows the order label, at 85% width on the same row as its
                        // check box.
                        mostCurrent._actv.AddView((android.view.View)(mostCurrent._ordem[i].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA),top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
                        mostCurrent._ord = mostCurrent._ordem[i];
                    }
                    // In the two-column layout top moves only at even codes, which happens in the
                    // branch above.
                    if (i!=_ig && _dcol!=1) {
                        top = top+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA);
                    }
                    mostCurrent._pergclatg.setPosition((int) (mostCurrent._pergclatg.getPosition()+1));
                    r = r+1;
                }
            }
            }
            if (_pertipo==4 || _pertipo==6 || _pertipo==7 || _pertipo==8 || _pertipo==12) {
                mostCurrent._scrollview1.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA));
                mostCurrent._actv = mostCurrent._scrollview1.getPanel();
                mostCurrent._activity.AddView((android.view.View)(mostCurrent._scrollview1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (29),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (80),mostCurrent.activityBA));
                mostCurrent._texto.Initialize(mostCurrent.activityBA,"TEXTO");
                mostCurrent._actv.setVisible(anywheresoftware.b4a.keywords.Common.True);
                if (mostCurrent._main._editar==anywheresoftware.b4a.keywords.Common.False) {
                    mostCurrent._texto.setText(BA.ObjectToCharSequence(""));
                }
                mostCurrent._texto.setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5.0),mostCurrent.activityBA)));
                if (mostCurrent._main._escala==1) {
                    mostCurrent._texto.setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4.0),mostCurrent.activityBA)));
                }
                if (mostCurrent._main._escala==2) {
                    mostCurrent._texto.setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3.0),mostCurrent.activityBA)));
                }
                if (mostCurrent._main._escala==6) {
                    mostCurrent._texto.setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.0),mostCurrent.activityBA)));
                }
                if (mostCurrent._main._escala!=0) {
                    // The same override for the text field uses 6% of width. For example, 1000 px
                    // and pscale 2 gives 60 / 2 − 4 = 26.
                    mostCurrent._texto.setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6.0),mostCurrent.activityBA)/(double)mostCurrent._main._pscale-mostCurrent._main._pscale*2.0));
                }
                mostCurrent._texto.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
                mostCurrent._texto.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
                // The field always ends up holding _wresp[_pgt], whatever happened above.
                mostCurrent._texto.setText(BA.ObjectToCharSequence(mostCurrent._wresp[_pgt]));
                mostCurrent._texto.setEnabled(anywheresoftware.b4a.keywords.Common.True);
                mostCurrent._texto.setVisible(anywheresoftware.b4a.keywords.Common.True);
                // The recording buttons appear only when not editing, grvtudo is off, the field is
                // blank and CSOC is 98. Stop starts out disabled.
                if (mostCurrent._main._grvtudo==anywheresoftware.b4a.keywords.Common.False && mostCurrent._main._editar==anywheresoftware.b4a.keywords.Common.False) {
                    if (mostCurrent._s._trim(mostCurrent.activityBA,mostCurrent._texto.getText()).equals("") && mostCurrent._perguntas.GetInt("CSOC")==98) {
                        _mpl.Initialize2(processBA,"mp");
                        mostCurrent._texto.setVisible(anywheresoftware.b4a.keywords.Common.False);
                        mostCurrent._main._micg = anywheresoftware.b4a.keywords.Common.True;
                        mostCurrent._btnstartrecording.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA));
                        mostCurrent._btnstoprecording.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA));
                        mostCurrent._btnstartrecording.setEnabled(anywheresoftware.b4a.keywords.Common.True);
                        mostCurrent._btnstartrecording.setVisible(anywheresoftware.b4a.keywords.Common.True);
                        mostCurrent._btnstartrecording.BringToFront();
                        mostCurrent._btnstoprecording.setVisible(anywheresoftware.b4a.keywords.Common.True);
                        mostCurrent._btnstoprecording.setEnabled(anywheresoftware.b4a.keywords.Common.False);
                        mostCurrent._btnstoprecording.BringToFront();
                        mostCurrent._main._micg = anywheresoftware.b4a.keywords.Common.False;
                    }
                }
                // When editing a CSOC 98 answer the recording buttons are hidden and the text is
                // shown read-only.
                if (mostCurrent._main._editar==anywheresoftware.b4a.keywords.Common.True && mostCurrent._perguntas.GetInt("CSOC")==98) {
                    mostCurrent._btnstartrecording.setVisible(anywheresoftware.b4a.keywords.Common.False);
                    mostCurrent._btnstoprecording.setVisible(anywheresoftware.b4a.keywords.Common.False);
                    mostCurrent._texto.setEnabled(anywheresoftware.b4a.keywords.Common.False);
                    mostCurrent._texto.setVisible(anywheresoftware.b4a.keywords.Common.True);
                }
                if (_pertipo==4) {
                    mostCurrent._texto.setInputType(mostCurrent._texto.INPUT_TYPE_NUMBERS);
                    if (mostCurrent._perguntas.GetInt("DECIMAL")==1) {
                        mostCurrent._texto.setInputType(mostCurrent._texto.INPUT_TYPE_DECIMAL_NUMBERS);
                    }
                }
                if (_pertipo==6) {
                    mostCurrent._texto.setInputType(mostCurrent._texto.INPUT_TYPE_TEXT);
                }
                if (_pertipo==8 || _pertipo==12) {
                    mostCurrent._texto.setInputType(mostCurrent._texto.INPUT_TYPE_TEXT);
                }
                if (_pertipo==7) {
                    mostCurrent._texto.setInputType(mostCurrent._texto.INPUT_TYPE_NUMBERS);
                }
                mostCurrent._actv.AddView((android.view.View)(mostCurrent._texto.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)*2,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
                // CSOC 99, 77 and 96 get neither focus nor the keyboard.
                if (mostCurrent._perguntas.GetInt("CSOC")!=99 && mostCurrent._perguntas.GetInt("CSOC")!=77 && mostCurrent._perguntas.GetInt("CSOC")!=96) {
                    mostCurrent._texto.RequestFocus();
                    mostCurrent._imek.ShowKeyboard((android.view.View)(mostCurrent._texto.getObject()));
                    if (mostCurrent._perguntas.GetInt("CSOC")==44 || mostCurrent._perguntas.GetInt("CSOC")==62) {
                        // The existence check trims MENSAGEM, but _populatetxt receives the
                        // untrimmed value.
                        if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/"+mostCurrent._perguntas.GetString("MENSAGEM").trim())) {
                            _populatetxt(mostCurrent._perguntas.GetString("MENSAGEM"));
                            anywheresoftware.b4a.objects.collections.Map map = new anywheresoftware.b4a.objects.collections.Map();
                            mostCurrent._mbase = new anywheresoftware.b4a.objects.PanelWrapper();
                            mostCurrent._mbase.Initialize(mostCurrent.activityBA,"mB");
                            mostCurrent._lv.Initialize(mostCurrent.activityBA,"lv");
                            mostCurrent._lv.setVisible(anywheresoftware.b4a.keywords.Common.False);
                            mostCurrent._lv.getSingleLineLayout().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
                            mostCurrent._lv.getSingleLineLayout().Label.setTextSize((float) (20));
                            mostCurrent._lv.getSingleLineLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
                            // The list is placed 38% down (19% × 2) and stays hidden until shown
                            // elsewhere.
                            mostCurrent._activity.AddView((android.view.View)(mostCurrent._lv.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (19),mostCurrent.activityBA)*2,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (95),mostCurrent.activityBA));
                            _maxheight = mostCurrent._mbase.getHeight();
                            map.Initialize();
                            // This replaces the input type chosen above for this field.
                            mostCurrent._texto.setInputType(anywheresoftware.b4a.keywords.Common.Bit.Or(mostCurrent._texto.INPUT_TYPE_TEXT,mostCurrent._texto.INPUT_TYPE_NO_SUGGESTIONS));
                            mostCurrent._imek.Initialize("");
                        }
                        else {
                            anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("O arquivo indicado: "+mostCurrent._perguntas.GetString("MENSAGEM").trim()+" Não existe!"),BA.ObjectToCharSequence("Erro!"),mostCurrent.activityBA);
                        }
                    }
                }
            }
            // This runs for every shown question, after all of its views are built.
            _gera_respostas();
            // Type 4 with CSOC 99 shows the current social class and locks the field.
            if (_pertipo==4 && mostCurrent._perguntas.GetInt("CSOC")==99) {
                String clr = BA.NumberToString(_clas_r);
                anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Classe Social: "+clr+" - "+_clas_t),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
                mostCurrent._texto.setEnabled(anywheresoftware.b4a.keywords.Common.False);
            }
            // The photo prompt needs: not editing, type 6, CSOC 96, an empty field and _tseta
            // equal to 2.
            if (mostCurrent._main._editar==anywheresoftware.b4a.keywords.Common.False && _pertipo==6 && mostCurrent._perguntas.GetInt("CSOC")==96 && mostCurrent._texto.getText().equals("") && _tseta==2) {
                int result = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Tirar Foto?"),BA.ObjectToCharSequence(""),"Sim","","Não",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
                if (result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) {
                    mostCurrent._respostas.setObject(_sql1.ExecQuery("SELECT PESCOD, ENTCOD, PESQNR, CODPALM FROM Respostas"));
                    // The photo name is _dtnm + _hrnm + the survey number padded to three digits +
                    // "_" + main._nmfoto + ".jpg". For example, survey 7 gives "007".
                    _nmfoto = _dtnm+_hrnm+anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._main._nrpsqz,(int) (3),(int) (0))+"_"+mostCurrent._main._nmfoto+".jpg";
                    // _nmfoto is set before photografe starts.
                    anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._photografe.getObject()));
                }
            }
        }
        return "";
    }
}
