package ixtenix.android;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.sql.SQL;

public class entrevistar extends Activity implements B4AActivity{
	public static entrevistar mostCurrent;
	BA activityBA;
public static SQL _sql1 = null;
public static String[] _wresp = null;
public SQL.CursorWrapper _perguntas = null;
public static int _pgt = 0;
public static int _pertipo = 0;
public static int _x = 0;
public static int _cltg = 0;
public static boolean _chck = false;
public SQL.CursorWrapper _restr = null;
public static int _x3 = 0;
public static int _x4 = 0;
public CompoundButtonWrapper.RadioButtonWrapper[] _rb1 = null;
public CompoundButtonWrapper.CheckBoxWrapper[][] _opc = null;
public EditTextWrapper _texto = null;
public static int _cdw = 0;
public SQL.CursorWrapper _pergl = null;
public ixtenix.android.main _main = null;
public s _s = null;

/**
 * Validates the answer to the question at the current row of _perguntas, choosing the checks by
 * _pertipo. Failures show a message and set main._erros; nothing here clears that flag, so the
 * caller must reset it before each call. The return value is always "".
 */
public static String  _testa_valores() throws Exception{
		_x3 = (int) (0);
// The question code is kept in both main._i and _x.
mostCurrent._main._i = (int) (mostCurrent._perguntas.GetInt("PERCOD"));
_x = mostCurrent._main._i;
mostCurrent._main._vmin = mostCurrent._perguntas.GetInt("VALMIN");
mostCurrent._main._vmax = mostCurrent._perguntas.GetInt("VALMAX");
 // OBRIG 1 or 3 marks a mandatory question
if (_pertipo==4 && (mostCurrent._perguntas.GetInt("OBRIG")==1 || mostCurrent._perguntas.GetInt("OBRIG")==3)) { 
if ((mostCurrent._texto.getText()).equals("") || (mostCurrent._texto.getText()).equals(BA.ObjectToString(" ")) || mostCurrent._texto.getText()== null) { 
Common.Msgbox(BA.ObjectToCharSequence("Pergunta é obrigatória!"+Common.CRLF+"Obter uma resposta válida."),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
mostCurrent._main._erros = anywheresoftware.b4a.keywords.Common.True;
// Returns at once, so the range check and every later check are skipped for this answer.
if (true) return "";
 };
if (mostCurrent._s._len(mostCurrent.activityBA,mostCurrent._texto.getText())==0) { 
Common.Msgbox(BA.ObjectToCharSequence("Pergunta é obrigatória!"+Common.CRLF+"Obter uma resposta válida."),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
mostCurrent._main._erros = anywheresoftware.b4a.keywords.Common.True;
if (true) return "";
 };
 };
 // numeric answer with a range
if (_pertipo==4 && (mostCurrent._perguntas.GetInt("VALMIN")>0 || mostCurrent._perguntas.GetInt("VALMAX")>0)) { 
mostCurrent._main._vmin = mostCurrent._perguntas.GetInt("VALMIN");
mostCurrent._main._vmax = mostCurrent._perguntas.GetInt("VALMAX");
mostCurrent._main._valr = mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._texto.getText());
if (mostCurrent._perguntas.GetInt("OBRIG")==1 || mostCurrent._perguntas.GetInt("OBRIG")==3) { 
if ((mostCurrent._texto.getText()).equals("") || (mostCurrent._texto.getText()).equals(BA.ObjectToString(" ")) || mostCurrent._texto.getText()== null) { 
Common.Msgbox(BA.ObjectToCharSequence("Pergunta é obrigatória!"+anywheresoftware.b4a.keywords.Common.CRLF+"Obter uma resposta válida."),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
mostCurrent._main._erros = anywheresoftware.b4a.keywords.Common.True;
 }else if(mostCurrent._s._len(mostCurrent.activityBA,mostCurrent._texto.getText())==0) { 
Common.Msgbox(BA.ObjectToCharSequence("Pergunta é obrigatória!"+anywheresoftware.b4a.keywords.Common.CRLF+"Obter uma resposta válida."),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
mostCurrent._main._erros = anywheresoftware.b4a.keywords.Common.True;
 };
 };
if (mostCurrent._main._valr<mostCurrent._main._vmin || mostCurrent._main._valr>mostCurrent._main._vmax) { 
mostCurrent._main._erros = anywheresoftware.b4a.keywords.Common.True;
// The "between" message is used only when an upper limit is set. Otherwise the message states just
// the minimum.
if (mostCurrent._main._vmax>0) { 
Common.Msgbox(BA.ObjectToCharSequence("O valor deve ser entre: "+BA.NumberToString(mostCurrent._main._vmin)+" e "+BA.NumberToString(mostCurrent._main._vmax)),BA.ObjectToCharSequence("Erro!"),mostCurrent.activityBA);
 }else {
Common.Msgbox(BA.ObjectToCharSequence("O valor deve ser maior (>) ou igual (=) a: "+BA.NumberToString(mostCurrent._main._vmin)),BA.ObjectToCharSequence("Erro!"),mostCurrent.activityBA);
 };
 };
 };
_x3 = (int) (0);
_x4 = (int) (0);
 // choice questions: count the checked options
if (_pertipo==1 || _pertipo==2 || _pertipo==3 || _pertipo==5) { 
{
// Options are numbered 1 to _cltg inclusive, so _rb1 and each _opc row need at least _cltg+1
// elements. Index 0 is never read.
final int limit = _cltg;
for (int k = 1; k <= limit; k++) {
if (_pertipo==1 || _pertipo==5) { 
if (mostCurrent._rb1[k].getChecked()) { 
_x3 = (int) (_x3+1);
// Radio buttons allow one choice, so _x4 keeps the number of the last checked option.
_x4 = k;
 };
 }else {
// Check boxes are kept per question, in the row _opc[_pgt].
_chck = mostCurrent._opc[_pgt][k].getChecked();
if (_chck) { 
_x3 = (int) (_x3+1);
 };
 };
 }
};
// A mandatory choice question fails only when nothing is checked.
if (_x3==0 && (mostCurrent._perguntas.GetInt("OBRIG")==1 || mostCurrent._perguntas.GetInt("OBRIG")==3)) { 
Common.Msgbox(BA.ObjectToCharSequence("Pergunta é obrigatória!"+anywheresoftware.b4a.keywords.Common.CRLF+"Obter uma resposta válida."),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
mostCurrent._main._erros = anywheresoftware.b4a.keywords.Common.True;
 };
 };
if (_pertipo==6) { 
String trimmed = mostCurrent._s._trim(mostCurrent.activityBA,mostCurrent._texto.getText());
_x3 = (int) (mostCurrent._s._len(mostCurrent.activityBA,trimmed));
// The text is trimmed first, so an answer made only of spaces counts as empty.
if ((trimmed).equals("") || _x3==0) { 
if (mostCurrent._perguntas.GetInt("OBRIG")==1 || mostCurrent._perguntas.GetInt("OBRIG")==3) { 
Common.Msgbox(BA.ObjectToCharSequence("Pergunta é obrigatória!"+anywheresoftware.b4a.keywords.Common.CRLF+"Obter uma resposta válida."),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
mostCurrent._main._erros = anywheresoftware.b4a.keywords.Common.True;
 };
 };
 };
 // date answer with a range
if (_pertipo==8 && mostCurrent._main._vmax>0 && mostCurrent._main._vmin>0) { 
long dateTicks = DateTime.DateParse(mostCurrent._texto.getText());
mostCurrent._main._erros = anywheresoftware.b4a.keywords.Common.True;
if (dateTicks<mostCurrent._main._vmin || dateTicks>mostCurrent._main._vmax) { 
Common.Msgbox(BA.ObjectToCharSequence("O valor deve ser entre: "+DateTime.Date((long)(mostCurrent._main._vmin))+" e "+DateTime.Date((long)(mostCurrent._main._vmax))),BA.ObjectToCharSequence(" Erro!"),mostCurrent.activityBA);
 };
 };
if (_pertipo==8 || _pertipo==7) { 
mostCurrent._main._sqlcs = mostCurrent._s._trim(mostCurrent.activityBA,mostCurrent._texto.getText());
if (((mostCurrent._main._sqlcs).equals("") || mostCurrent._s._len(mostCurrent.activityBA,mostCurrent._main._sqlcs)==0) && (mostCurrent._perguntas.GetInt("OBRIG")==1 || mostCurrent._perguntas.GetInt("OBRIG")==3)) { 
Common.Msgbox(BA.ObjectToCharSequence("Pergunta é obrigatória!"+anywheresoftware.b4a.keywords.Common.CRLF+"Obter uma resposta válida."),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
mostCurrent._main._erros = anywheresoftware.b4a.keywords.Common.True;
 }else {
// The length counts the untrimmed text, while the emptiness test above uses the trimmed text, so
// surrounding spaces count toward the digit limits.
int length = (int) (mostCurrent._s._len(mostCurrent.activityBA,mostCurrent._texto.getText()));
// With _cdw 83, a non-empty answer must have 8 or 9 characters. With _cdw 84 it must have exactly
// 2. An empty answer skips both rules.
if (_pertipo==7 && _cdw==83 && length>0 && length<8) { 
Common.Msgbox(BA.ObjectToCharSequence("Números de Telefone devem ter no mínimo 8 dígitos."),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
mostCurrent._main._erros = anywheresoftware.b4a.keywords.Common.True;
 };
if (_pertipo==7 && _cdw==83 && length>9) { 
Common.Msgbox(BA.ObjectToCharSequence("Números de Telefone devem ter no máximo 9 dígitos."),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
mostCurrent._main._erros = anywheresoftware.b4a.keywords.Common.True;
 };
if (_pertipo==7 && _cdw==84 && length>0 && length!=2) { 
Common.Msgbox(BA.ObjectToCharSequence("Números de DDD devem ter 2 dígitos."),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
mostCurrent._main._erros = anywheresoftware.b4a.keywords.Common.True;
 };
// This rule applies in this branch even to an empty optional answer, since a length of 0 is not
// 11.
if (_pertipo==7 && mostCurrent._perguntas.GetInt("CSOC")==63 && length!=11) { 
Common.Msgbox(BA.ObjectToCharSequence("O CPF DEVE TER 11(ONZE) NÚMEROS! CORRIJA POR FAVOR"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
mostCurrent._main._erros = anywheresoftware.b4a.keywords.Common.True;
 };
 };
 };
 // CPF: verify the two check digits (modulo 11)
if (_pertipo==7 && mostCurrent._perguntas.GetInt("CSOC")==63) { 
// The digits are read only while no error is flagged, so the 11-character check at 139 has already
// passed. Each character is parsed with Double.parseDouble, so a non-numeric character throws.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._main._erros)) { 
int digit1 = (int) Double.parseDouble(mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._texto.getText(),1,1));
int digit2 = (int) Double.parseDouble(mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._texto.getText(),2,1));
int digit3 = (int) Double.parseDouble(mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._texto.getText(),3,1));
int digit4 = (int) Double.parseDouble(mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._texto.getText(),4,1));
int digit5 = (int) Double.parseDouble(mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._texto.getText(),5,1));
int digit6 = (int) Double.parseDouble(mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._texto.getText(),6,1));
int digit7 = (int) Double.parseDouble(mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._texto.getText(),7,1));
int digit8 = (int) Double.parseDouble(mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._texto.getText(),8,1));
int digit9 = (int) Double.parseDouble(mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._texto.getText(),9,1));
int digit10 = (int) Double.parseDouble(mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._texto.getText(),10,1));
int digit11 = (int) Double.parseDouble(mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._texto.getText(),11,1));
int sum1 = digit1*1+digit2*2+digit3*3+digit4*4+digit5*5+digit6*6+digit7*7+digit8*8+digit9*9;
// (int)(sum1/11.0)*11 rounds down for non-negative sums, so this is sum1 mod 11. For example, 45 -
// 4*11 = 1. A remainder of 10 becomes 0 just below.
int check1 = sum1-(int) (sum1/11.0)*11;
if (check1>9) { 
check1 = 0;};
// Second check digit: digits 2 to 9 take weights 1 to 8, and the first check digit takes weight 9.
// For 111111111, sum2 = 36 + 1*9 = 45, so check2 = 1 and 11111111111 passes.
int sum2 = digit1*0+digit2*1+digit3*2+digit4*3+digit5*4+digit6*5+digit7*6+digit8*7+digit9*8+check1*9;
int check2 = sum2-(int) (sum2/11.0)*11;
if (check2>9) { 
check2 = 0;};
if (check1!=digit10 || check2!=digit11) { 
Common.Msgbox(BA.ObjectToCharSequence("O NUMERO DE CPF ESTÁ INVALIDO! CORRIJA POR FAVOR!"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
mostCurrent._main._erros = anywheresoftware.b4a.keywords.Common.True;
 };
 };
 };
 // compare with the limits set against an earlier question
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._main._erros)) { 
mostCurrent._restr.setObject(_sql1.ExecQuery("SELECT PESCOD, PERCOD, RESTR, PERGUNTA, OPERADOR, IGUAL From Limite Where PERCOD = "+BA.NumberToString(mostCurrent._main._nump)));
if (mostCurrent._restr.getRowCount()!=0) { 
mostCurrent._restr.setPosition((int) (0));
mostCurrent._pergl.setObject(_sql1.ExecQuery("SELECT PERCOD, PERTIPO, PERTEXTO From Perguntas WHERE PERCOD = "+BA.NumberToString(mostCurrent._restr.GetInt("PERGUNTA"))));
mostCurrent._pergl.setPosition((int) (0));
if (mostCurrent._pergl.GetInt("PERTIPO")==4) { 
// A zero value ends validation here and skips every limit comparison.
if (mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._texto.getText())==0) { 
if (true) return "";
 };
// IGUAL 1 warns when the value is below the earlier answer, 2 when it differs, and 3 when it is
// above. These only show a message and never set main._erros. _wresp is indexed by the earlier
// question's code, so it must be at least that long.
if (mostCurrent._restr.GetInt("IGUAL")==1 && mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._texto.getText())<mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._wresp[mostCurrent._restr.GetInt("PERGUNTA")])) { 
Common.Msgbox(BA.ObjectToCharSequence("O valor é menor que o informando na pergunta "+mostCurrent._pergl.GetString("PERTEXTO")+" = "+mostCurrent._wresp[mostCurrent._restr.GetInt("PERGUNTA")]+" - Confirma a mudança?"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
 };
if (mostCurrent._restr.GetInt("IGUAL")==2 && mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._texto.getText())!=mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._wresp[mostCurrent._restr.GetInt("PERGUNTA")])) { 
Common.Msgbox(BA.ObjectToCharSequence("O valor é diferente do informando na pergunta "+mostCurrent._pergl.GetString("PERTEXTO")+" = "+mostCurrent._wresp[mostCurrent._restr.GetInt("PERGUNTA")]+" - Confirma a mudança?"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
 };
if (mostCurrent._restr.GetInt("IGUAL")==3 && mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._texto.getText())>mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._wresp[mostCurrent._restr.GetInt("PERGUNTA")])) { 
Common.Msgbox(BA.ObjectToCharSequence("O valor é maior que o informando na pergunta "+mostCurrent._pergl.GetString("PERTEXTO")+" = "+mostCurrent._wresp[mostCurrent._restr.GetInt("PERGUNTA")]+" - Confirma a mudança?"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
 };
 };
// Limits against non-numeric questions are handled by _testa_limites.
if (mostCurrent._pergl.GetInt("PERTIPO")!=4) { 
_testa_limites();
 };
 };
 };
return "";
}
}
