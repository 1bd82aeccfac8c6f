package ixtenix.android;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.sql.SQL;
import java.util.Arrays;

public class entrevistar extends Activity implements B4AActivity {
    public static entrevistar mostCurrent;
    public static SQL _sql1 = null;
    public static int _pgi = 0;
    public static int _rpi = 0;
    public static int _fx = 0;
    public static String _pgttela = "";
    public static String _cattela = "";
    public static String _lbllon = "";
    public static String _lbllat = "";
    public static String[] _wresp = null;
    public static int _x = 0;
    public static int _cotax = 0;
    public static int _pescodx = 0;
    public static String _entcodx = "";
    public static String _meventname = "";
    public static int _codex = 0;
    public static String[] _rndc = null;
    ActivityWrapper _activity;
    BA activityBA;
    public SQL.CursorWrapper _prest = null;
    public SQL.CursorWrapper _perguntas = null;
    public SQL.CursorWrapper _pergclatg = null;
    public SQL.CursorWrapper _catrest = null;
    public SQL.CursorWrapper _respostas = null;
    public SQL.CursorWrapper _respostasc = null;
    public SQL.CursorWrapper _pergcor = null;
    public Object _mcallback = null;
    public main _main = null;
    public s _s = null;

    public static String _ime_heightchanged(int newHeight, int oldHeight) throws Exception {
        mostCurrent._searchview1._activityheightchanged(newHeight);
        return "";
    }

    public static String _initialize(Object callback, String eventName) throws Exception {
        _meventname = eventName;
        mostCurrent._mcallback = callback;
        return "";
    }

    public static String _lblpergunta_click() throws Exception {
        CharSequence question = BA.ObjectToCharSequence(mostCurrent._lblpergunta.getText());
        // The dialog title carries the current question number, main._nump.
        Common.Msgbox(question, BA.ObjectToCharSequence("PERGUNTA - " + BA.NumberToString(main._nump)),
                mostCurrent.activityBA);
        return "";
    }

    /**
     * Copies the answers stored in Tupdate for record main._nratual into _wresp, indexed by PERG.
     * _wresp must be large enough for every PERG value. main._i is left at the last row index.
     */
    public static String _ler_atual() throws Exception {
        SQL.CursorWrapper cursor = new SQL.CursorWrapper();
        cursor.setObject(_sql1.ExecQuery("SELECT NUM, PERG, RESP, NUMENT FROM Tupdate WHERE NUM = "
                + BA.NumberToString(main._nratual)));
        if (cursor.getRowCount() > 0) {
            cursor.setPosition(0);
            main._i = cursor.getRowCount() - 1;
            int last = main._i;
            // _x is a shared static, so this loop overwrites any value held there.
            _x = 0;
            while (_x <= last) {
                cursor.setPosition(_x);
                int question = cursor.GetInt("PERG");
                _wresp[question] = cursor.GetString("RESP");
                _x = _x + 1;
            }
            return "";
        }
        return "";
    }

    public static String _ler_categorias() throws Exception {
        // Reads the current row of _perguntas, so that cursor must already sit on the question
        // being shown.
        _codex = mostCurrent._perguntas.GetInt("CSOC");
        mostCurrent._pergclatg.setObject(_sql1.ExecQuery("SELECT PESCOD, PERCOD, CATCOD, CATEG, EXIBIR, TotalR FROM PerguntasC WHERE PERCOD = "
                + BA.NumberToString(main._nump)));
        mostCurrent._pergclatg.setPosition(0);
        // Codes 80 to 82 show the categories in random order; 81 and 82 keep the last one or two in place
        if ((_codex == 80 || _codex == 81 || _codex == 82) && mostCurrent._perguntas.GetInt("NRCATEG") <= 20) {
            // Slot 0 stays "" and unused, so slots 1..NRCATEG line up with category numbers.
            int size = mostCurrent._perguntas.GetInt("NRCATEG") + 1;
            _rndc = new String[size];
            Arrays.fill(_rndc, "");
            int limit = size - 1;
            for (int k = 1; k <= limit; k++) {
                _rndc[k] = BA.NumberToString(0);
            }
            // Example: NRCATEG 5 with code 81 fixes slot 5 to "5" and shuffles 1..4 into slots
            // 1..4. With code 82, slots 4 and 5 are fixed and 1..3 are shuffled.
            int shuffled = size - 1;
            if (_codex == 81) {
                _rndc[shuffled] = BA.NumberToString(shuffled);
                shuffled--;
            }
            if (_codex == 82) {
                _rndc[shuffled - 1] = BA.NumberToString(shuffled - 1);
                _rndc[shuffled] = BA.NumberToString(shuffled);
                shuffled -= 2;
            }
            for (int k = 1; k <= shuffled; k++) {
                // Rnd excludes its upper bound, so each pick falls in 1..shuffled. Unfilled slots
                // hold "0" and never match a pick.
                int pick = Common.Rnd(1, shuffled + 1);
                for (int once = 1; once == 1; once = 0) {
                    int repeat = 1;
                    // draw again until the number is not used yet
                    while (repeat == 1) {
                        repeat = 0;
                        // A redraw restarts the whole scan, so a kept pick differs from every
                        // filled slot and the slots end up as a permutation of 1..shuffled.
                        for (int j = 1; j <= shuffled; j++) {
                            if (pick == Double.parseDouble(_rndc[j])) {
                                pick = Common.Rnd(1, shuffled + 1);
                                repeat = 1;
                            }
                        }
                    }
                }
                _rndc[k] = BA.NumberToString(pick);
            }
            return "";
        }
        // Any other code, or more than 20 categories, leaves _codex at 0 and _rndc unchanged.
        _codex = 0;
        return "";
    }

    public static String _ler_catinter() throws Exception {
        int position = 1;
        // _cattela carries the question number in characters 3 to 5 and the answer index in 6 to
        // 8. It is then cleared and reused for the category text found.
        _pgi = (int) s._val(mostCurrent.activityBA, s._mid(mostCurrent.activityBA, _cattela, 3, 3));
        _rpi = (int) s._val(mostCurrent.activityBA, s._mid(mostCurrent.activityBA, _cattela, 6, 3));
        mostCurrent._catrest.setObject(_sql1.ExecQuery("SELECT PESCOD, PERCOD, PERTIPO FROM Perguntas WHERE PERCOD = "
                + BA.NumberToString(_pgi)));
        mostCurrent._catrest.setPosition(0);
        _cattela = "";
        int answerCount;
        if (mostCurrent._catrest.GetInt("PERTIPO") != 2
                && mostCurrent._catrest.GetInt("PERTIPO") != 3) {
            answerCount = 1;
        } else {
            // multiple answers are stored as three-character codes
            answerCount = (int) ((int) s._len(mostCurrent.activityBA, _wresp[_pgi]) / 3.0 - 1.0);
            if (answerCount < _rpi) {
                // An answer index beyond that count leaves _cattela empty.
                return "";
            }
        }
        if (answerCount != 1) {
            int last = _rpi;
            // Steps to the _rpi-th code. _rpi 3 gives position 7.
            for (int k = 2; k <= last; k++) {
                position += 3;
            }
            _rpi = (int) s._val(mostCurrent.activityBA, s._mid(mostCurrent.activityBA, _wresp[_pgi], position, 3));
            mostCurrent._catrest.setObject(_sql1.ExecQuery("SELECT PESCOD, PERCOD, CATEG FROM PerguntasC WHERE PERCOD = "
                    + BA.NumberToString(_pgi) + " AND CATCOD = " + BA.NumberToString(_rpi)));
            mostCurrent._catrest.setPosition(0);
            _cattela = mostCurrent._catrest.GetString("CATEG");
            return "";
        }
        // Single-answer questions keep their category code in the first three characters.
        _rpi = (int) s._val(mostCurrent.activityBA, s._mid(mostCurrent.activityBA, _wresp[_pgi], 1, 3));
        mostCurrent._catrest.setObject(_sql1.ExecQuery("SELECT PESCOD, PERCOD, CATEG FROM PerguntasC WHERE PERCOD = "
                + BA.NumberToString(_pgi) + " AND CATCOD = " + BA.NumberToString(_rpi)));
        mostCurrent._catrest.setPosition(0);
        _cattela = mostCurrent._catrest.GetString("CATEG");
        return "";
    }

    public static String _ler_interativo() throws Exception {
        mostCurrent._prest.setObject(_sql1.ExecQuery("SELECT PESCOD, PERCOD,  PERTIPO, PERTEXTO FROM Perguntas WHERE PERCOD = "
                + BA.NumberToString(_pgi)));
        mostCurrent._prest.setPosition(0);
        int answerLength = (int) s._len(mostCurrent.activityBA, _wresp[_pgi]);
        // replaces the placeholder at position _fx of the question text with the earlier answer
        if (mostCurrent._prest.GetInt("PERTIPO") != 1
                && mostCurrent._prest.GetInt("PERTIPO") != 2
                && mostCurrent._prest.GetInt("PERTIPO") != 3
                && mostCurrent._prest.GetInt("PERTIPO") != 5) {
            // The placeholder is 9 characters long and starts at _fx. Example: a 30-character text
            // with _fx 11 keeps characters 1 to 10, drops 11 to 19 and appends 20 to 30, which is
            // 11 characters.
            int tailLength = (int) (s._len(mostCurrent.activityBA, _pgttela) - (_fx + 8));
            int tailStart = _fx + 9;
            String head = s._mid(mostCurrent.activityBA, _pgttela, 1, _fx - 1);
            String answer = _wresp[_pgi];
            _pgttela = head + answer + s._mid(mostCurrent.activityBA, _pgttela, tailStart, tailLength);
        } else {
            if (mostCurrent._prest.GetInt("PERTIPO") != 1
                    && mostCurrent._prest.GetInt("PERTIPO") != 5) {
                // Takes the _rpi-th three-character code. If there are fewer codes, _rpi keeps the
                // answer index.
                int index = 0;
                for (int k = 1; k <= answerLength; k += 3) {
                    index++;
                    String code = s._mid(mostCurrent.activityBA, _wresp[_pgi], k, 3);
                    int category = (int) s._val(mostCurrent.activityBA, code);
                    if (index == _rpi) {
                        _rpi = category;
                        break;
                    }
                }
            } else {
                // Types 1 and 5 store the category code itself as the answer.
                _rpi = (int) s._val(mostCurrent.activityBA, _wresp[_pgi]);
            }
            mostCurrent._catrest.setObject(_sql1.ExecQuery("SELECT PESCOD, PERCOD, CATEG FROM PerguntasC WHERE PERCOD = "
                    + BA.NumberToString(_pgi) + " AND CATCOD = " + BA.NumberToString(_rpi)));
            mostCurrent._catrest.setPosition(0);
            mostCurrent._catrest.getRowCount();
            int tailLength = (int) s._len(mostCurrent.activityBA, _pgttela) - (_fx + 8);
            int tailStart = _fx + 9;
            String head = s._mid(mostCurrent.activityBA, _pgttela, 1, _fx - 1);
            String text;
            // A code of 0 means no category, and a single space fills the placeholder.
            if (_rpi != 0) {
                String categoryText = mostCurrent._catrest.GetString("CATEG");
                if (categoryText.contains("$(O")) {
                    // the category refers to the answer of another question, relative to _pgi
                    int otherQuestion = (int) s._val(mostCurrent.activityBA, s._mid(mostCurrent.activityBA, categoryText, 4, 2)) + _pgi;
                    text = head + _wresp[otherQuestion];
                } else {
                    text = head + mostCurrent._catrest.GetString("CATEG");
                }
            } else {
                text = head + " ";
            }
            String newText = text + s._mid(mostCurrent.activityBA, _pgttela, tailStart, tailLength);
            _pgttela = newText;
        }
        return "";
    }

    public static String _ler_perguntas() throws Exception {
        // No WHERE clause and no position are set. All questions are loaded, and the cursor must
        // be moved before a row is read.
        mostCurrent._perguntas.setObject(_sql1.ExecQuery("SELECT PESCOD, PERCOD,  PERTIPO, PERTEXTO, PERVAR, CATEGORIAS, NRCATEG, VALMIN, VALMAX, OBRIG, DECIMAL, ORDENAR, EXIBIR, IDADE, IDADECS, GRAUCS, GRAUI, CSOC, SEXO, MENSAGEM From Perguntas"));
        return "";
    }

    public static String _ler_respostas() throws Exception {
        String pescod = BA.NumberToString(1);
        mostCurrent._respostas.setObject(_sql1.ExecQuery2("SELECT PESCOD, ENTCOD, PESQNR, CODPALM, ENTDATA, ENTHORAINI, ENTHORAFIM, EXPORTADO, COTACOD, SEXOM, SEXOF, IDADEF1, IDADEF2, IDADEF3, IDADEF4, IDADEF5, CLASSE, CLASA1, CLASA2, CLASB1, CLASB2, CLASC1, CLASC2, CLASD, CLASE, GRAU1, GRAU2, GRAU3, GRAU4, GRAU5, GPS FROM Respostas WHERE PESCOD = "
                + pescod + " AND ENTCOD = ?", new String[]{main._entcod_g}));
        // Without the header row the screen closes and no answers are loaded.
        if (mostCurrent._respostas.getRowCount() == 0) {
            Common.Msgbox(BA.ObjectToCharSequence("QUESTION\u00c1RIO N\u00c3O ENCONTRADO: " + main._entcod_g),
                    BA.ObjectToCharSequence(""), mostCurrent.activityBA);
            main._editar = false;
            mostCurrent._activity.Finish();
            return "";
        }
        mostCurrent._respostas.setPosition(0);
        _cotax = mostCurrent._respostas.GetInt("COTACOD");
        _pescodx = mostCurrent._respostas.GetInt("PESCOD");
        _entcodx = mostCurrent._respostas.GetString("ENTCOD");
        Arrays.fill(new String[2], "");
        String gps = mostCurrent._respostas.GetString("GPS");
        // GPS holds "latitude*longitude", or "*" when there is no position
        if (!mostCurrent._respostas.GetString("GPS").trim().equals("*")) {
            String[] parts = Regex.Split("\\*", gps);
            _lbllat = parts[0].trim();
            _lbllon = parts[1].trim();
        }
        String pescodC = BA.NumberToString(1);
        mostCurrent._respostasc.setObject(_sql1.ExecQuery2("SELECT PESCOD, ENTCOD, PERCOD, TEXTO, VALOR, DATA FROM RespostasC WHERE PESCOD = "
                + pescodC + " AND ENTCOD = ?", new String[]{main._entcod_g}));
        // Unlike the header check, this does not return. With no rows, the loop below does not
        // run.
        if (mostCurrent._respostasc.getRowCount() == 0) {
            Common.Msgbox(BA.ObjectToCharSequence("RESPOSTA N\u00c3O ENCONTRADA: " + main._entcod_g),
                    BA.ObjectToCharSequence(""), mostCurrent.activityBA);
            main._editar = false;
            mostCurrent._activity.Finish();
        }
        int last = mostCurrent._respostasc.getRowCount() - 1;
        for (int row = 0; row <= last; row++) {
            mostCurrent._respostasc.setPosition(row);
            // Each answer row needs its own Perguntas lookup to learn its PERTIPO.
            mostCurrent._pergcor.setObject(_sql1.ExecQuery("SELECT PESCOD, PERCOD,  PERTIPO From Perguntas WHERE PERCOD = "
                    + BA.NumberToString(mostCurrent._respostasc.GetInt("PERCOD"))));
            mostCurrent._pergcor.setPosition(0);
            int question = mostCurrent._respostasc.GetInt("PERCOD");
            // TEXTO is the default. Types 8 and 12 take DATA instead, and type 4 takes VALOR
            // converted to text.
            _wresp[question] = mostCurrent._respostasc.GetString("TEXTO");
            if (mostCurrent._pergcor.GetInt("PERTIPO") == 8
                    || mostCurrent._pergcor.GetInt("PERTIPO") == 12) {
                _wresp[question] = mostCurrent._respostasc.GetString("DATA");
            }
            if (mostCurrent._pergcor.GetInt("PERTIPO") == 4) {
                _wresp[question] = BA.NumberToString(mostCurrent._respostasc.GetDouble("VALOR"));
            }
        }
        return "";
    }
}
