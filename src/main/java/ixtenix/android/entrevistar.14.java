package ixtenix.android;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.http.HttpClientWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;
import anywheresoftware.b4a.sql.SQL;

public class entrevistar extends Activity implements B4AActivity {
	public static entrevistar mostCurrent;
	public static SQL _sql1 = null;
	public SQL.CursorWrapper _restr = null;
	
	public static String[] _wresp = null;
	public static int _pgt = 0;
	public static int _pertipo = 0;
	public CompoundButtonWrapper.RadioButtonWrapper[] _rb1 = null;
	public CompoundButtonWrapper.CheckBoxWrapper[][] _opc = null;
	public static int _cltg = 0;
	public static boolean _chck = false;
	public SQL.CursorWrapper _altern = null;
	public SQL.CursorWrapper _pergl = null;
	public static String _statussend1 = "";
	public static String _n1 = "";
	public static String _n2 = "";
	public static String _wrespl = "";
	public static int _operl = 0;
	public static int _pgtl = 0;
	
	public static int _min_limit = 0;
	public static int _max_limit = 0;
	BA activityBA;
	public main _main = null;
	public s _s = null;

    public static String _rp_responsesuccess(HttpClientWrapper.HttpResponeWrapper _response,
        final int _status) throws Exception {
		if (_response!=null) {Common.ToastMessageShow(BA.ObjectToCharSequence("Sincronizado! " + BA.ObjectToString(_response)),true);}
		_response.Release();
		return "";
	}

	public static String _setindex(Object _lists) throws Exception{
		Object[] _all = (Object[])_lists;
		mostCurrent._prefixlist.setObject(((Map.MyMap)(_all[(int)(0)])));
		mostCurrent._substringlist.setObject(((Map.MyMap)(_all[(int)(1)])));
		return "";
	}
	/**
	 * Indexes each lowercased item by every substring of length _min_limit to _max_limit.
	 * Substrings starting at position 0 go to the prefix map and all others to the substring map.
	 * For "abc" with limits 1 and 2, the prefixes are "a" and "ab", and the substrings are "b",
	 * "bc" and "c". Lists hold the items with their original case.
	 */
	public static Object _setitems(anywheresoftware.b4a.objects.collections.List _items) throws Exception{
		long _start = 0L;
		String _s = "";
		anywheresoftware.b4a.objects.collections.Map _pos_indexes = null;
	
		_start = Common.DateTime.getNow();
	
		_pos_indexes = new Map();
        _pos_indexes.Initialize();
	
		mostCurrent._prefixlist.Initialize();
		mostCurrent._substringlist.Initialize();
		mostCurrent._prefixlist.Clear();
		mostCurrent._substringlist.Clear();
	
		Map m = new Map();
		m.Initialize();
		List lst = new List();
	
		for (int i = 0; i <= _items.getSize() - 1; i++) {
			_s = BA.ObjectToString(_items.Get(i)).toLowerCase();
			_pos_indexes.Clear();
			for (int j = 0; j <= _s.length() ; j++) {
				for (int k = _min_limit; k <= _max_limit; k++) {
					if (j + k <= _s.length()) {
						String _key = _s.substring(j,j+k);
						// Each key is recorded once per item, at its first position. In "aba", "a"
						// goes only into the prefix map.
						if (_pos_indexes.ContainsKey(_key) == false) {
							_pos_indexes.Put(_key,"");
							Map index = j == 0 ? mostCurrent._prefixlist : mostCurrent._substringlist;
							lst.setObject((java.util.List)(index.Get(_key)));
							// A key with no list yet leaves the wrapper uninitialized, so a new
							// list is created and stored under it.
							if (lst.IsInitialized() == false) {
								lst.Initialize();
								index.Put(_key, lst.getObject());
							}
							lst.Add(_items.Get(i));
						}
					}
				}
			}
		}
	
		Common.Log("Index time: " + BA.NumberToString(Common.DateTime.getNow() - _start) + " ms (" + BA.NumberToString(_items.getSize()) + " Items)");
	
		// Order must match _setindex: the prefix map first, then the substring map.
		return (Object[])(new Object[]{mostCurrent._prefixlist.getObject(),mostCurrent._substringlist.getObject()});
	}
	public static String _smtp_messagesent(boolean _success) throws Exception{
		if (_success)
			{_statussend1 ="SI enviado";}
		if (_success==false)
		{_statussend1 ="NO Enviado";}
		 Common.Log(_statussend1);
		return "";
	}
	
	/**
	 * Writes a 44-byte PCM WAV header and returns a stream that appends audio after it. The file
	 * is deleted first because the stream opens in append mode, so an older file's contents would
	 * otherwise sit between the new header and the new audio.
	 */
	public static File.OutputStreamWrapper _startwavefile(String _dir,String _name,int _sample,boolean _mono,int _bpp) throws Exception{
		RandomAccessFile outputraf = new RandomAccessFile();
	
			//delete the file , just in case.
			Common.File.Delete(_dir,_name);
			//create the file with dummy header	
	   
	   outputraf.Initialize2(_dir,_name,false,true);
	   outputraf.WriteBytes(("RIFF").getBytes("ASCII"), 0, 4, outputraf.CurrentPosition);
	   // Jumping to offset 8 leaves bytes 4 to 7, the RIFF chunk size, unwritten here.
	   outputraf.CurrentPosition = 8L;
	   outputraf.WriteBytes(("WAVE").getBytes("ASCII"), 0, 4, outputraf.CurrentPosition);
	   outputraf.WriteBytes(("fmt ").getBytes("ASCII"), 0, 4, outputraf.CurrentPosition);
	   // 16 is the fmt chunk length for PCM, and the format tag 1 that follows marks PCM.
	   outputraf.WriteInt(16, outputraf.CurrentPosition);
	   outputraf.WriteShort((short) 1, outputraf.CurrentPosition);
	   int channels = _mono?1:2;
	   outputraf.WriteShort((short) channels, outputraf.CurrentPosition);
	   int hertz = _sample;
	   outputraf.WriteInt( hertz, outputraf.CurrentPosition); //sample rate
	   // Byte rate is sample rate × channels × bits / 8, for example 44100 × 2 × 16 / 8 = 176400.
	   // Block align is 2 × 16 / 8 = 4.
	   outputraf.WriteInt((int) (_sample*channels*_bpp/8.0), outputraf.CurrentPosition); //byte rate
	   outputraf.WriteShort((short)(int)(channels*_bpp/8.0), outputraf.CurrentPosition); //block align
	   outputraf.WriteShort((short) _bpp, outputraf.CurrentPosition); //bpp;
	   outputraf.WriteBytes(("data").getBytes("ASCII"), 0, 4, outputraf.CurrentPosition);
	   
	   
	   // The data size is written as 0 here, at offset 40.
	   outputraf.WriteInt(0, outputraf.CurrentPosition); //data chunk size placeholder
	   outputraf.Close();
	
			//open the file for appending the audio data
		return Common.File.OpenOutput(_dir,_name,true);
	}
	public static String _streamer_recordbuffer(byte[] _buffer) throws Exception{
		if (mostCurrent._main._recording)
			mostCurrent._output.WriteBytes(_buffer,(int) 0,_buffer.length);
		return "";
	}
	public static String _tecla_click() throws Exception{

		mostCurrent._imek.HideKeyboard(mostCurrent.activityBA);

		return "";
	}
	/**
	 * Reads _wrespl as three-digit category codes, so "005012" yields 5 and 12. Codes above zero
	 * whose category is not OUTRO or OUTROS are compared with _n2. Operator 2 asks for
	 * confirmation when they differ, and operator 4 when they match.
	 */
	public static String _testa_fechada() throws Exception{
		int _j = 0;
	
		int _istrt = 0;
		String _ares = "";
		int _okcat = 0;
	
		int limit2 = (int) (s._len(mostCurrent.activityBA,_wrespl));
		// the answer string holds three-digit category codes
		for (_j = 1; _j <= limit2 ; _j = _j + 3) {
			_istrt = (int) (_j - 1);
			_ares = BA.NumberToString(s._val(mostCurrent.activityBA,s._mid(mostCurrent.activityBA,_wrespl,_istrt+1,3)));
			if (Common.IsNumber(_ares)==true) {
				if (s._val(mostCurrent.activityBA,_ares)>0)  {
					_okcat =(int) (s._val(mostCurrent.activityBA,s._mid(mostCurrent.activityBA,_wrespl,_j,3)));
					mostCurrent._altern.setObject(_sql1.ExecQuery("SELECT PESCOD, PERCOD, CATCOD, CATEG FROM PerguntasC WHERE PERCOD = " + BA.NumberToString(_pgtl) + " AND CATCOD = " + BA.NumberToString(_okcat) ));
					mostCurrent._altern.setPosition((int) (0));
					if (s._trim(mostCurrent.activityBA,s._upper(mostCurrent.activityBA,mostCurrent._altern.GetString("CATEG"))).equals("OUTRO")==false && s._trim(mostCurrent.activityBA,s._upper(mostCurrent.activityBA,mostCurrent._altern.GetString("CATEG"))).equals("OUTROS")==false) {
						_n1 = BA.ObjectToString(s._upper(mostCurrent.activityBA,s._trim(mostCurrent.activityBA,mostCurrent._altern.GetString("CATEG"))));
						if (_operl==2 && (_n1).equals(_n2) == false) {
							Common.Msgbox(BA.ObjectToCharSequence("O(A) Sr(a) Escolheu na pergunta " + mostCurrent._pergl.GetString("PERTEXTO")+ " a alternativa " + mostCurrent._altern.GetString("CATEG") + " e agora escolheu outra op\u00e7\u00e3o. Confirma a mudan\u00e7a?"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
						}
						if (_operl==4 && (_n1).equals(_n2) == true) {
							Common.Msgbox(BA.ObjectToCharSequence("O(A) Sr(a) Escolheu na pergunta " + mostCurrent._pergl.GetString("PERTEXTO")+ " a alternativa " + mostCurrent._altern.GetString("CATEG") + " e agora escolheu a mesma op\u00e7\u00e3o. Confirma a mudan\u00e7a?"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
						}
					}
				}
			}
		}
		return "";
	}
	/**
	 * For each limit on the current question, ordered by RESTR, loads the referenced question and
	 * its stored answer. The check runs only when that answer is numeric and shorter than four
	 * characters.
	 */
	public static String _testa_limites() throws Exception{
		int _i = 0;
	
		mostCurrent._restr.setObject(_sql1.ExecQuery("SELECT PESCOD, PERCOD, RESTR, PERGUNTA, OPERADOR, IGUAL From Limite Where PERCOD = " + BA.NumberToString(mostCurrent._main._nump) + " ORDER BY RESTR"));
		int limit13 = mostCurrent._restr.getRowCount()-1;
		for (_i = 0; _i <= limit13 ; _i = _i + 1) {
			mostCurrent._restr.setPosition((int) (_i));
			_operl = mostCurrent._restr.GetInt("IGUAL");
			_pgtl = mostCurrent._restr.GetInt("PERGUNTA");
			mostCurrent._pergl.setObject(_sql1.ExecQuery("SELECT PERCOD, PERTIPO, PERTEXTO From Perguntas WHERE PERCOD = " + BA.NumberToString(_pgtl) ));
			mostCurrent._pergl.setPosition((int) (0));
			_wrespl = _wresp[_pgtl];
			if (s._len(mostCurrent.activityBA,_wrespl)<4 && Common.IsNumber(_wrespl)) {
				// Options are numbered from 1, so index 0 of _rb1 and _opc is not read here.
				for (int cws = 1;cws <= _cltg ; ++cws) {
					if (_pertipo==1 || _pertipo==5) {
						if (mostCurrent._rb1[(int) (1*cws)].getChecked()==true) {
							// _n2 must be set before _testa_fechada, which compares against it.
							_n2 = BA.ObjectToString(s._upper(mostCurrent.activityBA,s._trim(mostCurrent.activityBA,mostCurrent._rb1[(int) (1*cws)].getText())));
							_testa_fechada();
						}
					}
					else {
						_chck = mostCurrent._opc[(int) (_pgt)][(int) (cws)].getChecked();
						if (_chck==true) {
							_n2 = BA.ObjectToString(s._upper(mostCurrent.activityBA,s._trim(mostCurrent.activityBA,mostCurrent._opc[(int) (_pgt)][(int) (cws)].getText())));
							_testa_fechada();
						}
					}
				}
			}
		}
		return "";
	}

}
