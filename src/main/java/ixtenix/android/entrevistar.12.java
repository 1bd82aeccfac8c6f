package ixtenix.android;

import android.app.Activity;
import android.widget.CheckBox;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.sql.SQL;

/**
 * Static methods reach views and cursors through mostCurrent, so they need a live instance. _wresp
 * holds answer text by question code, and _wrw holds category codes by question code and position.
 */
public class entrevistar extends Activity implements B4AActivity{
	public static entrevistar mostCurrent;
	public static SQL _sql1 = null;
	public static String[] _wresp = null;
	public static String[][] _wrw = null;
	public static int _y = 0;
	public static int _cltg = 0;
	BA activityBA;
	public SQL.CursorWrapper _prest = null;
	public SQL.CursorWrapper _restr = null;
	public SQL.CursorWrapper _catrest = null;
	public main _main = null;
	public s _s = null;

	// Walks the following rows of restr that belong to the current question (nump)
	// and sets pergt according to the stored answers.
	public static String _ler_sequencia() throws Exception{
		String _op = "";
		int _linhas = 0;
		_op = "";
		_linhas = mostCurrent._restr.getRowCount();
		// The walk starts from the cursor's current row, so the caller must leave restr on the row
		// before the ones to read. Stopping at count-1 keeps the next setPosition inside the
		// result.
		while (mostCurrent._restr.getPosition()<_linhas-1) {
		mostCurrent._restr.setPosition((int) (mostCurrent._restr.getPosition()+1));
		// The first row of another question ends the walk, and restr is left on that row.
		if (mostCurrent._restr.GetInt("PERCOD")!=mostCurrent._main._nump /*int*/ ) {
		break;
		}
		if (!mostCurrent._restr.GetString("OPERADOR").equals("E")) {
		mostCurrent._prest.setObject(_sql1.ExecQuery("SELECT PESCOD, PERCOD,  PERTIPO, PERTEXTO, NRCATEG, VALMIN, VALMAX, OBRIG, DECIMAL, ORDENAR, EXIBIR, MENSAGEM FROM Perguntas WHERE PERCOD = "+BA.NumberToString(mostCurrent._restr.GetInt("PERGUNTA"))));
		mostCurrent._prest.setPosition((int) (0));
		mostCurrent._restr.GetInt("PERGUNTA");
		mostCurrent._main._wrest /*String*/  = "";
		if (mostCurrent._prest.GetInt("NRCATEG")!=0) {
		mostCurrent._main._wrest /*String*/  = "0";
		// ALTERNATIVA is one above the category code. ALTERNATIVA 3 looks up CATCOD 2, and
		// ALTERNATIVA 1 gives 0 and skips the lookup.
		int _alt = mostCurrent._restr.GetInt("ALTERNATIVA")-1;
		mostCurrent._main._wrest /*String*/  = BA.NumberToString(mostCurrent._catrest.GetInt("CATCOD"));
		if (_alt!=0) {
		mostCurrent._catrest.setObject(_sql1.ExecQuery("SELECT PESCOD, PERCOD, CATCOD, CATEG, EXIBIR, TotalR FROM PerguntasC WHERE PERCOD = "+BA.NumberToString(mostCurrent._prest.GetInt("PERCOD"))+" AND CATCOD = "+BA.NumberToString(_alt)));
		mostCurrent._catrest.setPosition((int) (0));
		mostCurrent._main._wrest /*String*/  = BA.NumberToString(mostCurrent._catrest.GetInt("CATCOD"));
		}
		if (mostCurrent._restr.GetInt("IGUAL")==1) {
		final int _ncat = mostCurrent._prest.GetInt("NRCATEG");
		for (int _i = 1; _i <= _ncat; _i++) {
		// _wrw is indexed by question code and category position 1..NRCATEG, so each row needs at
		// least NRCATEG+1 entries. Both sides are compared as numbers after _val, not as text.
		if ((long) mostCurrent._s._val(mostCurrent.activityBA, _wrw[mostCurrent._restr.GetInt("PERGUNTA")][_i])==(long) mostCurrent._s._val(mostCurrent.activityBA, mostCurrent._main._wrest)) {
		if (mostCurrent._prest.GetInt("ORDENAR")==1 && mostCurrent._restr.GetInt("NUMINF")!=0 && _i==mostCurrent._restr.GetInt("NUMINF")) {
		mostCurrent._main._pergt /*boolean*/  = true;
		}else {
		mostCurrent._main._pergt /*boolean*/  = true;
		}
		// nrord keeps the matching position. Setting the counter to 255 only ends the loop while
		// NRCATEG is below 255.
		mostCurrent._main._nrord = _i;
		// leaves the loop
		_i = 255;
		}
		}
		}
		if (mostCurrent._restr.GetInt("IGUAL")==2) {
		final int _ncat = mostCurrent._prest.GetInt("NRCATEG");
		for (int _i = 1; _i <= _ncat; _i++) {
		// Here pergt turns true as soon as any stored category differs from the expected code.
		if ((long) mostCurrent._s._val(mostCurrent.activityBA, _wrw[mostCurrent._restr.GetInt("PERGUNTA")][_i])!=(long) mostCurrent._s._val(mostCurrent.activityBA, mostCurrent._main._wrest)) {
		mostCurrent._main._pergt /*boolean*/  = true;
		}
		}
		}
		}else {
		// IGUAL 1 asks for equal text and IGUAL 2 for different text. An empty TEXTO matches an
		// unanswered question.
		if (mostCurrent._restr.GetString("TEXTO").equals("") && mostCurrent._restr.GetInt("IGUAL")==1) {
		if (_wresp[mostCurrent._restr.GetInt("PERGUNTA")].equals(mostCurrent._restr.GetString("TEXTO"))) {
		mostCurrent._main._pergt /*boolean*/  = true;
		}
		}
		if (mostCurrent._restr.GetString("TEXTO").equals("") && mostCurrent._restr.GetInt("IGUAL")==2) {
		if (_wresp[mostCurrent._restr.GetInt("PERGUNTA")].equals(mostCurrent._restr.GetString("TEXTO")) == false) {
		mostCurrent._main._pergt /*boolean*/  = true;
		}
		}
		if (mostCurrent._restr.GetString("TEXTO").equals("")==false && mostCurrent._restr.GetInt("IGUAL")==1) {
		if (_wresp[mostCurrent._restr.GetInt("PERGUNTA")].equals(mostCurrent._restr.GetString("TEXTO"))) {
		mostCurrent._main._pergt /*boolean*/  = true;
		}
		}
		if (mostCurrent._restr.GetString("TEXTO").equals("")==false && mostCurrent._restr.GetInt("IGUAL")==2) {
		if (_wresp[mostCurrent._restr.GetInt("PERGUNTA")].equals(mostCurrent._restr.GetString("TEXTO")) == false) {
		mostCurrent._main._pergt /*boolean*/  = true;
		}
		}
		// numeric answer inside [NUMINF, NUMMAX]
		if (mostCurrent._restr.GetDouble("NUMMAX")!=0 && mostCurrent._prest.GetInt("PERTIPO")==4) {
		// A blank answer is left out of the range test.
		if (_wresp[mostCurrent._restr.GetInt("PERGUNTA")].equals("")==false) {
		// The cast drops the fraction, so an answer of 7.9 is checked as 7. Both bounds are
		// inclusive.
		long _num = (long) mostCurrent._s._val(mostCurrent.activityBA, _wresp[mostCurrent._restr.GetInt("PERGUNTA")]);
		if (_num>=mostCurrent._restr.GetDouble("NUMINF") && _num<=mostCurrent._restr.GetDouble("NUMMAX")) {
		mostCurrent._main._pergt /*boolean*/  = true;
		}
		}
		}
		// date answer inside [NUMINF, NUMMAX]
		if (mostCurrent._restr.GetDouble("NUMMAX")!=0 && (mostCurrent._prest.GetInt("PERTIPO")==8 || mostCurrent._prest.GetInt("PERTIPO")==12)) {
		// NUMINF and NUMMAX are read as longs here, so for date questions they must hold ticks in
		// the same unit DateParse returns. Both ends are inclusive.
		mostCurrent._main._dti /*long*/  = DateTime.DateParse(_wresp[mostCurrent._restr.GetInt("PERGUNTA")]);
		mostCurrent._main._dtmn /*long*/  = mostCurrent._restr.GetLong("NUMINF");
		mostCurrent._main._dtmx /*long*/  = mostCurrent._restr.GetLong("NUMMAX");
		if (mostCurrent._main._dti /*long*/ >=mostCurrent._main._dtmn /*long*/ ) {
		if (mostCurrent._main._dti /*long*/ <=mostCurrent._main._dtmx /*long*/ ) {
		mostCurrent._main._pergt /*boolean*/  = true;
		}
		}
		}
		}
		}else {
		// An "E" row is only tested while pergt is still true. A false pergt ends the walk, so an
		// AND chain stops at its first failed condition.
		if (!mostCurrent._main._pergt /*boolean*/ ) {
		break;
		}
		if (!_op.equals("E")) {
		mostCurrent._main._pergt /*boolean*/  = false;
		}
		_op = mostCurrent._restr.GetString("OPERADOR");
		mostCurrent._prest.setObject(_sql1.ExecQuery("SELECT PESCOD, PERCOD,  PERTIPO, PERTEXTO, NRCATEG, VALMIN, VALMAX, OBRIG, DECIMAL, ORDENAR, EXIBIR, MENSAGEM FROM Perguntas WHERE PERCOD = "+BA.NumberToString(mostCurrent._restr.GetInt("PERGUNTA"))));
		mostCurrent._prest.setPosition((int) (0));
		mostCurrent._restr.GetInt("PERGUNTA");
		// pergt is cleared before this row's own test, so after the row it holds this row's result
		// alone.
		mostCurrent._main._pergt /*boolean*/  = false;
		mostCurrent._main._wrest /*String*/  = "";
		if (mostCurrent._prest.GetInt("NRCATEG")!=0) {
		mostCurrent._main._wrest /*String*/  = "0";
		int _alt = mostCurrent._restr.GetInt("ALTERNATIVA")-1;
		mostCurrent._main._wrest /*String*/  = BA.NumberToString(_alt);
		if (_alt!=0) {
		mostCurrent._catrest.setObject(_sql1.ExecQuery("SELECT PESCOD, PERCOD, CATCOD, CATEG, EXIBIR, TotalR FROM PerguntasC WHERE PERCOD = "+BA.NumberToString(mostCurrent._prest.GetInt("PERCOD"))+" AND CATCOD = "+BA.NumberToString(_alt)));
		mostCurrent._catrest.setPosition((int) (0));
		mostCurrent._main._wrest /*String*/  = BA.NumberToString(mostCurrent._catrest.GetInt("CATCOD"));
		}
		if (mostCurrent._restr.GetInt("IGUAL")==1) {
		final int _ncat = mostCurrent._prest.GetInt("NRCATEG");
		for (int _i = 1; _i <= _ncat; _i++) {
		if ((long) mostCurrent._s._val(mostCurrent.activityBA, _wrw[mostCurrent._restr.GetInt("PERGUNTA")][_i])==(long) mostCurrent._s._val(mostCurrent.activityBA, mostCurrent._main._wrest)) {
		if (mostCurrent._prest.GetInt("ORDENAR")==1 && mostCurrent._restr.GetInt("NUMINF")!=0 && _i==mostCurrent._restr.GetInt("NUMINF")) {
		mostCurrent._main._pergt /*boolean*/  = true;
		}else {
		mostCurrent._main._pergt /*boolean*/  = true;
		}
		// leaves the loop
		_i = 255;
		}
		}
		}
		if (mostCurrent._restr.GetInt("IGUAL")==2) {
		// Here pergt starts true and is cleared by any stored category equal to the expected code,
		// so it stays true only when none match.
		mostCurrent._main._pergt /*boolean*/  = true;
		final int _ncat = mostCurrent._prest.GetInt("NRCATEG");
		for (int _i = 1; _i <= _ncat; _i++) {
		if ((long) mostCurrent._s._val(mostCurrent.activityBA, _wrw[mostCurrent._restr.GetInt("PERGUNTA")][_i])==(long) mostCurrent._s._val(mostCurrent.activityBA, mostCurrent._main._wrest)) {
		mostCurrent._main._pergt /*boolean*/  = false;
		}
		}
		}
		}else {
		if (mostCurrent._restr.GetString("TEXTO").equals("") && mostCurrent._restr.GetInt("IGUAL")==1) {
		if (_wresp[mostCurrent._restr.GetInt("PERGUNTA")].equals(mostCurrent._restr.GetString("TEXTO"))) {
		mostCurrent._main._pergt /*boolean*/  = true;
		}
		}
		if (mostCurrent._restr.GetString("TEXTO").equals("") && mostCurrent._restr.GetInt("IGUAL")==2) {
		if (_wresp[mostCurrent._restr.GetInt("PERGUNTA")].equals(mostCurrent._restr.GetString("TEXTO")) == false) {
		mostCurrent._main._pergt /*boolean*/  = true;
		}
		}
		if (mostCurrent._restr.GetString("TEXTO").equals("")==false && mostCurrent._restr.GetInt("IGUAL")==1) {
		if (_wresp[mostCurrent._restr.GetInt("PERGUNTA")].equals(mostCurrent._restr.GetString("TEXTO"))) {
		mostCurrent._main._pergt /*boolean*/  = true;
		}
		}
		if (mostCurrent._restr.GetString("TEXTO").equals("")==false && mostCurrent._restr.GetInt("IGUAL")==2) {
		if (_wresp[mostCurrent._restr.GetInt("PERGUNTA")].equals(mostCurrent._restr.GetString("TEXTO")) == false) {
		mostCurrent._main._pergt /*boolean*/  = true;
		}
		}
		if (mostCurrent._restr.GetDouble("NUMMAX")!=0 && mostCurrent._prest.GetInt("PERTIPO")==4) {
		if (_wresp[mostCurrent._restr.GetInt("PERGUNTA")].equals("")==false) {
		long _num = (long) mostCurrent._s._val(mostCurrent.activityBA, _wresp[mostCurrent._restr.GetInt("PERGUNTA")]);
		if (_num>=mostCurrent._restr.GetDouble("NUMINF") && _num<=mostCurrent._restr.GetDouble("NUMMAX")) {
		mostCurrent._main._pergt /*boolean*/  = true;
		}
		}
		}
		if (mostCurrent._restr.GetDouble("NUMMAX")!=0 && (mostCurrent._prest.GetInt("PERTIPO")==8 || mostCurrent._prest.GetInt("PERTIPO")==12)) {
		mostCurrent._main._dti /*long*/  = DateTime.DateParse(_wresp[mostCurrent._restr.GetInt("PERGUNTA")]);
		mostCurrent._main._dtmn /*long*/  = mostCurrent._restr.GetLong("NUMINF");
		mostCurrent._main._dtmx /*long*/  = mostCurrent._restr.GetLong("NUMMAX");
		if (mostCurrent._main._dti /*long*/ >=mostCurrent._main._dtmn /*long*/ ) {
		if (mostCurrent._main._dti /*long*/ <=mostCurrent._main._dtmx /*long*/ ) {
		mostCurrent._main._pergt /*boolean*/  = true;
		}
		}
		}
		}
		}
		}
		return "";
	}
	public static String  _lv_itemclick(int _position,Object _value) throws Exception{
		mostCurrent._texto.setText(BA.ObjectToCharSequence(_value));
		// The caret goes to the end so typing continues after the chosen item. The list is hidden
		// once a value is picked.
		mostCurrent._texto.setSelectionStart(mostCurrent._texto.getText().length());
		mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
		mostCurrent._lv.setVisible(anywheresoftware.b4a.keywords.Common.False);
		return "";
	}
	public static String  _mp() throws Exception{
		return "";
	}
	public static String  _pcheckbox_checkedchange(boolean _checked) throws Exception{
		int _iap = 0;
		int _vc = 0;
		// The sender's top decides its row. Rows sit 7%y apart, so a top of 4%y gives (4+10)/7 = 2
		// after truncation.
		mostCurrent._ckb.setObject((CheckBox)(Common.Sender(mostCurrent.activityBA)));
		// index of the row that holds the sender
		_iap = (int) ((double)(mostCurrent._ckb.getTop()+Common.PerYToCurrent((float) (10),mostCurrent.activityBA))/Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
		_vc = mostCurrent._perguntas.GetInt("VALMAX");
		if (mostCurrent._ckb.getChecked()) {
		// VALMAX caps how many boxes can be checked. At the cap the new check is undone instead of
		// numbered.
		if (_vc==_y) {
		anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Máximo de "+BA.NumberToString(mostCurrent._perguntas.GetInt("VALMAX"))+" Alternativas Marcadas"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
		mostCurrent._ckb.setChecked(anywheresoftware.b4a.keywords.Common.False);
		 }else {
		// _y counts checked boxes and is also the order number shown for the newest one.
		_y = (int) (_y+1);
		mostCurrent._ordem[_iap].setText(BA.ObjectToCharSequence(_y));
		 };
		 }else {
		int _pos = (int) mostCurrent._s._val(mostCurrent.activityBA, mostCurrent._ordem[_iap].getText());
		// renumber the orders that came after the removed one
		if (_pos<_y) {
		// Orders 1,2,3 with 2 removed become 1,2. _ordem is read from 1 to _cltg, so it needs more
		// than _cltg entries.
		final int _limit = _cltg;
		for (int _r = 1; _r <= _limit; _r++) {
		int _ord = (int) mostCurrent._s._val(mostCurrent.activityBA, mostCurrent._ordem[_r].getText());
		if (_ord>_pos) {
		_ord--;
		mostCurrent._ordem[_r].setText(BA.ObjectToCharSequence(_ord));
		 };
		 }
		 };
		_y = (int) (_y-1);
		mostCurrent._ordem[_iap].setText(BA.ObjectToCharSequence(""));
		 };
		return "";
	}
	public static String  _populatetxt(String _filename) throws Exception{
		anywheresoftware.b4a.objects.collections.List _filelines = null;
		_filelines = new anywheresoftware.b4a.objects.collections.List();
		_filelines.Initialize();
		_filelines.Clear();
		// The name is trimmed for the path but shown as typed in the error. The file is read from
		// IxteNix under the external storage root, one list item per line.
		if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/"+_filename.trim())) {
		_filelines = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"IxteNix/"+_filename.trim());
		mostCurrent._index = _setitems(_filelines);
		 }else {
		anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("O arquivo indicado: "+_filename+" Não existe!"),BA.ObjectToCharSequence("Erro!"),mostCurrent.activityBA);
		 };
		return "";
	}
}
