/*
 * Checks the VB-style string functions of s and the semicolon CSV parser against fixed inputs, so
 * that a change to either shows up before it reaches validation, quotas or the call list.
 */
package ixtenix.android;

import static org.junit.Assert.*;

import org.junit.Test;

/** The string functions (`s`) and `csvparser` that validation, quotas and the call list rest on. */
public class StringsTest {

    @Test
    public void vbStringFunctions() throws Exception {
        // The last argument, 0, is the delta for the double comparison, so the parsed number must
        // match exactly.
        assertEquals(12, s._val(null, "  12abc"), 0);
        assertEquals(-3.5, s._val(null, "-3.5kg"), 0);
        assertEquals(0, s._val(null, "abc"), 0);
        // The expected values take _mid positions as 1-based: start 2 and length 3 of Pixtenix
        // give ixt, a length past the end gives the remainder, and a start past the end gives an
        // empty string.
        assertEquals("ixt", s._mid(null, "Pixtenix", 2, 3));
        assertEquals("x", s._mid(null, "Pix", 3, 10));
        assertEquals("", s._mid(null, "Pix", 4, 1));
        assertEquals("Pi", s._left(null, "Pix", 2));
        assertEquals("Pix", s._left(null, "Pix", 9));
        assertEquals("a b", s._trim(null, "  a b "));
        assertEquals("SÃO", s._upper(null, "são"));
        assertEquals(3, s._len(null, "são"));
    }

    @Test
    public void csvRowsQuotesAndHeader() throws Exception {
        csvparser p = new csvparser();
        p._initialize(null);
        anywheresoftware.b4a.objects.collections.List rows =
                p._parse("COD;NOME\r\n1;\"Silva; Ana \"\"Bia\"\"\"\n2;Rui\n", ";", true);
        assertEquals(2, rows.getSize());
        assertArrayEquals(new String[] {"1", "Silva; Ana \"Bia\""}, (String[]) rows.Get(0));
        assertArrayEquals(new String[] {"2", "Rui"}, (String[]) rows.Get(1));
    }
}
