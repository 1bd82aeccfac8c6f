package ixtenix.android;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.sql.SQL;

public class entrevistar extends Activity implements B4AActivity{
	public static entrevistar mostCurrent;
	
	public static  SQL _sql1 = null;
	public static  String[] _wresp = null;
	public static  int _rwctr = 0;
	BA activityBA;
	public SQL.CursorWrapper _restr = null;
	public SQL.CursorWrapper _prest = null;
	public SQL.CursorWrapper _catrest= null;
	public static String[][] _wrw = null;
	public main _main = null;
	public s _s = null;

	
	/**
	 * Evaluates the restrictions of the current question and leaves the outcome in _main._pergt.
	 * It always returns an empty string.
	 */
	public static String _ler_restricoes() throws Exception{
		
			mostCurrent._restr.setObject((_sql1.ExecQuery("SELECT PESCOD, PERCOD, RESTR, PERGUNTA, ALTERNATIVA, OPERADOR, IGUAL, NUMINF, NUMMAX, TEXTO From Restricoes Where PERCOD = "+BA.NumberToString(mostCurrent._main._nump))));
			if (mostCurrent._restr.getRowCount()==0){
				return "";
			}
		_rwctr = mostCurrent._restr.getRowCount();
		mostCurrent._restr.setPosition(0);
//verifica o tipo de retricao da pergunta "numeral" ou "texto"
		
		mostCurrent._prest.setObject((_sql1.ExecQuery("SELECT PESCOD, PERCOD,  PERTIPO, PERTEXTO, NRCATEG, VALMIN, VALMAX, OBRIG, DECIMAL, ORDENAR, EXIBIR, MENSAGEM FROM Perguntas WHERE PERCOD = "+BA.NumberToString(mostCurrent._restr.GetInt("PERGUNTA"))+"")));
		if (mostCurrent._prest.getRowCount()==0){
			//se não encontrou a pesquisa vai achar algo errado
			return "";
			}
		mostCurrent._prest.setPosition(0);
		int wPertipo = mostCurrent._prest.GetInt("PERTIPO");
		// Every later check starts from false, so a restriction that matches no branch leaves the
		// question failed.
		mostCurrent._main._pergt = false;
		
	//restrição pelo tamanho da resposta (tipos 2 e 3 sem alternativa)
	if ((mostCurrent._prest.GetInt("PERTIPO")==2||mostCurrent._prest.GetInt("PERTIPO")==3)&&mostCurrent._restr.GetInt("ALTERNATIVA")==0){
			double wRnumi=mostCurrent._restr.GetDouble("NUMINF");
			double wRnumm=mostCurrent._restr.GetDouble("NUMMAX");
			// Length is converted before the range check, truncated toward zero: 12 characters
			// give 12/3 - 1 = 3, and 2 characters give -0.33, which becomes 0.
			int wlen = (int) ((int) mostCurrent._s._len(mostCurrent.activityBA, _wresp[mostCurrent._restr.GetInt("PERGUNTA")]) / 3.0 - 1.0);
			
			if (wlen>=wRnumi&&wlen<=wRnumm){
				mostCurrent._main._pergt=true;
			}else{
				mostCurrent._main._pergt = false;
			}
			boolean _wrpr = mostCurrent._main._pergt;
			
			int _wrlinhas = mostCurrent._restr.getRowCount();
			// The length branch returns early but still passes extra restriction rows on.
			if (_wrlinhas>1){
				_ler_sequencia();
			}
			return "";
			
		}
		
		//rotina de restrição por Categoria
	
	mostCurrent._main._wrest = "";
	// The category rules apply only to questions with categories. Otherwise the text, number and
	// date rules below are used.
	if (mostCurrent._prest.GetInt("NRCATEG")!=0){
			mostCurrent._main._wrest = "0";
			int CATCOD = mostCurrent._restr.GetInt("ALTERNATIVA");//pega os numeros correspondente as categorias
			// ALTERNATIVA is one-based. 3 gives category 2, while 1 gives 0, which skips the
			// PerguntasC lookup and leaves WREST as "0".
			CATCOD = CATCOD - 1;					//ajusta diferença de acordo com a condição de ser zero
			int igual = mostCurrent._restr.GetInt("IGUAL");					//verifica o tipo de operador se igual ou diferente
			mostCurrent._main._wrest = BA.NumberToString(CATCOD);		//armazena alternativa escolhida na variavel de resposta WREST
	
	//verifica se e valido fazer uma pesquisa na tabela PerguntasC de acordo com o numero 
	//da alternativa escolhida
	if (CATCOD!=0){
					int pesq =mostCurrent._prest.GetInt("PERCOD");
					mostCurrent._catrest.setObject((_sql1.ExecQuery("SELECT PESCOD, PERCOD, CATCOD, CATEG, EXIBIR, TotalR FROM PerguntasC WHERE PERCOD = "+BA.NumberToString(pesq)+" AND CATCOD = "+BA.NumberToString(CATCOD)+"")));
					if (mostCurrent._catrest.getRowCount()==0){
					return "";}	
					mostCurrent._catrest.setPosition(0);
					mostCurrent._main._wrest = BA.NumberToString(mostCurrent._catrest.GetInt("CATCOD"));		//armazena alternativa escolhida na variavel de resposta WREST
		}
		
		//tipos de restrição Igual = Igual(1) e igual=Diferente(2) 
			if (mostCurrent._restr.GetInt("IGUAL")==1){
				int wnralt = mostCurrent._prest.GetInt("NRCATEG");
				int wI = 1;
				long wRop;
				while (wI<=wnralt){
					//verifica operador igual (1) ou diferente (2)
					 wRop = (long) mostCurrent._s._val(mostCurrent.activityBA, _wrw[mostCurrent._restr.GetInt("PERGUNTA")][wI]);
					 
					if (wRop==(long) mostCurrent._s._val(mostCurrent.activityBA, mostCurrent._main._wrest)){
						if (mostCurrent._prest.GetInt("ORDENAR")==1&&mostCurrent._restr.GetInt("NUMINF")!=0&&wI==mostCurrent._restr.GetInt("NUMINF")){
							mostCurrent._main._pergt = true;
						}else{
							mostCurrent._main._pergt = true;
						}
						// Setting 255 ends the loop after the first match, as long as NRCATEG is
						// below 255.
						wI = 255;
					}else{
						mostCurrent._main._pergt = false;
					}
			wI = wI+1;
			
			}
			}
			if (mostCurrent._restr.GetInt("IGUAL")==2) {
				mostCurrent._main._pergt = false;				//verifica operador igual (1) ou diferente (2)
				String wCATEG = mostCurrent._catrest.GetString("CATEG");
				int wnralt = mostCurrent._prest.GetInt("NRCATEG");
				long wRop;
				int wI = 1;
				// The result stays true only if no slot equals WREST. The first equal slot sets it
				// false and stops the loop.
				while (wI<=wnralt) {
					wRop = (long) mostCurrent._s._val(mostCurrent.activityBA, _wrw[mostCurrent._restr.GetInt("PERGUNTA")][wI]);
					if (wRop!=(long) mostCurrent._s._val(mostCurrent.activityBA, mostCurrent._main._wrest)) {
						mostCurrent._main._pergt = true;
					}else{
						mostCurrent._main._pergt = false;
						wI = 255;
					}
					wI = wI+1;
						
					}
				}
			}else{
				// These four text checks only ever set the result to true, never back to false.
				if (mostCurrent._restr.GetString("TEXTO").equals("")&&mostCurrent._restr.GetInt("IGUAL")==1){
						if (_wresp[mostCurrent._restr.GetInt("PERGUNTA")].equals(mostCurrent._restr.GetString("TEXTO"))){
							mostCurrent._main._pergt = true;
						}
				}
				if (mostCurrent._restr.GetString("TEXTO").equals("")&&mostCurrent._restr.GetInt("IGUAL")==2){
						if (!_wresp[mostCurrent._restr.GetInt("PERGUNTA")].equals(mostCurrent._restr.GetString("TEXTO"))){
							mostCurrent._main._pergt = true;}
						}
				if (!mostCurrent._restr.GetString("TEXTO").equals("")&&mostCurrent._restr.GetInt("IGUAL")==1){
						if (_wresp[mostCurrent._restr.GetInt("PERGUNTA")].equals(mostCurrent._restr.GetString("TEXTO"))){
							mostCurrent._main._pergt = true;
					}
				}
				if (!mostCurrent._restr.GetString("TEXTO").equals("")&&mostCurrent._restr.GetInt("IGUAL")==2){
						if (!_wresp[mostCurrent._restr.GetInt("PERGUNTA")].equals(mostCurrent._restr.GetString("TEXTO"))){
							mostCurrent._main._pergt = true;
						}
				}
			
				if (mostCurrent._restr.GetDouble("NUMINF")!=0||mostCurrent._restr.GetDouble("NUMMAX")!=0){
					if (mostCurrent._prest.GetInt("PERTIPO")==4){
						if (_wresp[mostCurrent._main._nump].equals("")){
							mostCurrent._main._pergt = false;
						}
						if (!_wresp[mostCurrent._restr.GetInt("PERGUNTA")].equals("")){
						long wR = (long) mostCurrent._s._val(mostCurrent.activityBA, _wresp[mostCurrent._restr.GetInt("PERGUNTA")]);
							if (wR>=mostCurrent._restr.GetDouble("NUMINF")&&wR<=mostCurrent._restr.GetDouble("NUMMAX")){
								mostCurrent._main._pergt = true;
							}
						// Operators 3 and 4 use strict bounds and override the inclusive range
						// result from just above.
						if (mostCurrent._restr.GetInt("IGUAL")==3){
							if (wR>mostCurrent._restr.GetDouble("NUMINF")){
								mostCurrent._main._pergt = true;
							}else{
								mostCurrent._main._pergt = false;
							} 
						}
						if (mostCurrent._restr.GetInt("IGUAL")==4){
							if (wR<mostCurrent._restr.GetDouble("NUMMAX")){
								mostCurrent._main._pergt = true;
							}else{
								mostCurrent._main._pergt = false;
							}
						}
					}
				}
			}
	// A date restriction applies only when NUMMAX is set. The parsed answer must fall within
	// NUMINF and NUMMAX inclusive, read as ticks.
	if (mostCurrent._restr.GetDouble("NUMMAX")!=0&&(mostCurrent._prest.GetInt("PERTIPO")==8||mostCurrent._prest.GetInt("PERTIPO")==12)){
				mostCurrent._main._dti = DateTime.DateParse(_wresp[mostCurrent._restr.GetInt("PERGUNTA")]);
				mostCurrent._main._dtmn = mostCurrent._restr.GetLong("NUMINF");
				mostCurrent._main._dtmx = mostCurrent._restr.GetLong("NUMMAX");
				if (mostCurrent._main._dti>=mostCurrent._main._dtmn&&mostCurrent._main._dti<=mostCurrent._main._dtmx){
					mostCurrent._main._pergt = true;
				}
			
			}
	}
		// Only the first restriction row is evaluated here, and any further rows are handed to
		// _ler_sequencia.
		int _wrlinhas = mostCurrent._restr.getRowCount();
				if (_wrlinhas>1){
				_ler_sequencia();
					}
return "";
	}
}
