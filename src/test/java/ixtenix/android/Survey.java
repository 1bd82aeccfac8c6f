/*
 * Fills the app's freshly created database with a fixed survey that the other tests build on. fill
 * must run after the home screen has made the schema, and it writes every table the screens read:
 * NomePesq, Parametros, researchers, interviewers, quotas, questions and choices, and responses.
 * interview adds one interview with its three answers, and tests call it on their own to add more.
 * TODAY is formatted like the ENTDATA values, so the today counts pick up the second interview.
 */
package ixtenix.android;

import android.database.sqlite.SQLiteDatabase;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A small survey of the tests' own, written into the database that the home screen created with
 * the empty schema of main._criar_tabelas: one survey, its parameters (password 1234), two
 * researchers, two quotas, three questions and two interviews, one of them dated today.
 */
public final class Survey {
    private Survey() {}

    public static final String PASSWORD = "1234";
    /**
     * Computed once when the class loads, in the same dd/MM/yyyy form as the ENTDATA values.
     */
    public static final String TODAY = new SimpleDateFormat("dd/MM/yyyy").format(new Date());

    public static void fill() {
        SQLiteDatabase db = Ui.db();
        db.execSQL("INSERT INTO NomePesq VALUES (1, 'Pesquisa Eleitoral 2026', 'Teste', 'O', 'Dez', 100)");
        db.execSQL("INSERT INTO Parametros VALUES ('', 'dados@survey.example', 'http://127.0.0.1/', 0, 0, 0, 0, 0, 0, 0, ?, 0, 0, '', '', 0, 1)",
                new Object[] {PASSWORD});
        // Researcher 7 is the PESQNR that interview writes on every row.
        db.execSQL("INSERT INTO Pesquisadores VALUES (7, 'Ana Souza')");
        db.execSQL("INSERT INTO Entrevistadores VALUES (7, 'Ana Souza')");
        db.execSQL("INSERT INTO Entrevistadores VALUES (8, 'Bruno Lima')");
        // Two quotas of the survey, numbered 1 and 2; the two interviews below take one each.
        db.execSQL("INSERT INTO Cotas VALUES (1, 1, 'Homens', 1, 10)");
        db.execSQL("INSERT INTO Cotas VALUES (1, 2, 'Mulheres', 1, 10)");
        // PERTIPO 1 single choice, 4 number, 6 text; SEXO 1 marks the sex question and IDADE 1 the age.
        db.execSQL("INSERT INTO Perguntas VALUES (1, 1, 1, 'Sexo do entrevistado', 'P1', '', 2, 0, 0, 1, 0, 0, 1, 0, 0, 0, 0, 0, 1, '')");
        db.execSQL("INSERT INTO Perguntas VALUES (1, 2, 4, 'Qual a sua idade?', 'P2', '', 0, 16, 99, 1, 0, 0, 1, 1, 0, 0, 0, 0, 0, '')");
        db.execSQL("INSERT INTO Perguntas VALUES (1, 3, 6, 'Qual o seu nome?', 'P3', '', 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, '')");
        db.execSQL("INSERT INTO PerguntasC VALUES (1, 1, 1, 'Masculino', 1, 0)");
        db.execSQL("INSERT INTO PerguntasC VALUES (1, 1, 2, 'Feminino', 1, 0)");
        // The older interview: quota 1, male.
        interview(db, "20261201100000000071", "01/12/2026", 1, 1, 0);
        // Today's interview: quota 2, female.
        interview(db, "20261215110000000072", TODAY, 2, 0, 1);
        // The handle is closed here; callers that add interviews open their own.
        db.close();
    }

    static void interview(SQLiteDatabase db, String entcod, String date, int quota, int male, int female) {
        db.execSQL("INSERT INTO Respostas (PESCOD, ENTCOD, PESQNR, CODPALM, ENTDATA, ENTHORAINI, ENTHORAFIM, EXPORTADO, COTACOD, SEXOM, SEXOF, GPS)"
                + " VALUES (1, ?, 7, ?, ?, '10:00:00', '10:12:30', 0, ?, ?, ?, '*')",
                new Object[] {entcod, Long.parseLong(entcod.substring(18)), date, quota, male, female});
        // The answer to question 1 is choice 1, Masculino, for a male and 2, Feminino, otherwise.
        db.execSQL("INSERT INTO RespostasC VALUES (1, ?, 1, '', ?, '')", new Object[] {entcod, male == 1 ? 1 : 2});
        // Question 2 is always answered 34 and question 3 always Maria, whatever the sex.
        db.execSQL("INSERT INTO RespostasC VALUES (1, ?, 2, '', 34, '')", new Object[] {entcod});
        db.execSQL("INSERT INTO RespostasC VALUES (1, ?, 3, 'Maria', 0, '')", new Object[] {entcod});
    }
}
