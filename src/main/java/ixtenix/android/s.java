/*
 * Stateless string helpers: each static method works only on its text argument and never reads the
 * BA passed in. _val scans the numeric prefix itself and hands just that slice to
 * Double.parseDouble, while _mid and _left clamp positions and lengths instead of throwing, so odd
 * input gives "" or 0 rather than an exception.
 */
package ixtenix.android;

import anywheresoftware.b4a.BA;

/**
 * Code module with the string functions in the style of Visual Basic that the other modules call
 * as s._val, s._mid and so on. Each takes the calling module's BA first, as generated code
 * passes it, and treats a null text as empty.
 */
public class s {
private static s mostCurrent = new s();
public static Object getObject() {
    // There is no module object to hand out, so this always throws.
    throw new RuntimeException("Code module does not support this method.");
}
public anywheresoftware.b4a.keywords.Common __c = null;
public ixtenix.android.main _main = null;

/**
 * The number that the text starts with, 0 when it starts with none. Leading blanks are skipped;
 * a sign, digits, one decimal point and an exponent are read, and reading stops at the first
 * other character: "  12abc" gives 12, "-3.5kg" gives -3.5, "001" gives 1, "abc" gives 0.
 */
public static double  _val(BA _ba,String _text) throws Exception{
if (_text == null) {
return 0;
}
int _n = _text.length();
int _i = 0;
while (_i < _n && (_text.charAt(_i) == ' ' || _text.charAt(_i) == '\t')) {
_i = _i + 1;
}
// _start is taken before the sign, so the sign stays in the slice that parseDouble reads: for
// "-3.5kg" the slice is "-3.5".
int _start = _i;
if (_i < _n && (_text.charAt(_i) == '+' || _text.charAt(_i) == '-')) {
_i = _i + 1;
}
int _digits = 0;
while (_i < _n && Character.isDigit(_text.charAt(_i))) {
_i = _i + 1;
_digits = _digits + 1;
}
if (_i < _n && _text.charAt(_i) == '.') {
_i = _i + 1;
while (_i < _n && Character.isDigit(_text.charAt(_i))) {
_i = _i + 1;
_digits = _digits + 1;
}
}
// A sign or point with no digit, such as "-" or ".", would make parseDouble throw, so it yields 0
// here instead.
if (_digits == 0) {
return 0;
}
int _end = _i;
// An exponent counts only when digits follow it: "2E3" is 2000, "2E" is 2.
if (_i < _n && (_text.charAt(_i) == 'e' || _text.charAt(_i) == 'E')) {
int _j = _i + 1;
if (_j < _n && (_text.charAt(_j) == '+' || _text.charAt(_j) == '-')) {
_j = _j + 1;
}
int _expstart = _j;
while (_j < _n && Character.isDigit(_text.charAt(_j))) {
_j = _j + 1;
}
// Without exponent digits _end stays before the E, so "2E+" is parsed as "2".
if (_j > _expstart) {
_end = _j;
}
}
// The slice holds only characters parseDouble accepts, so "7." reads as 7.0 and ".5" as 0.5.
return Double.parseDouble(_text.substring(_start, _end));
}

/**
 * Up to _length characters of the text from the 1-based position _start. A start before 1 counts
 * as 1; a start past the end, or a length below 1, gives "".
 */
public static String  _mid(BA _ba,String _text,int _start,int _length) throws Exception{
if (_text == null || _length < 1) {
return "";
}
int _from = Math.max(_start, 1) - 1;
if (_from >= _text.length()) {
return "";
}
// The sum is taken as a long so a huge length cannot overflow: on "abcdef" with start 3 and length
// Integer.MAX_VALUE, _from is 2 and _to is 6, giving "cdef".
int _to = (int) Math.min((long) _from + _length, (long) _text.length());
return _text.substring(_from, _to);
}

/**
 * The first _length characters of the text, the whole text when it is shorter.
 */
public static String  _left(BA _ba,String _text,long _length) throws Exception{
if (_text == null || _length < 1) {
return "";
}
// A length reaching the end returns the same string rather than a copy.
if (_length >= _text.length()) {
return _text;
}
return _text.substring(0, (int) _length);
}

/**
 * The number of characters in the text.
 */
public static int  _len(BA _ba,String _text) throws Exception{
if (_text == null) {
return 0;
}
return _text.length();
}

/**
 * The text without its leading and trailing spaces. Other blanks, such as tabs, stay.
 */
public static String  _trim(BA _ba,String _text) throws Exception{
if (_text == null) {
return "";
}
int _from = 0;
int _to = _text.length();
// Only the space character is stripped, so a tab at either end stays in the result.
while (_from < _to && _text.charAt(_from) == ' ') {
_from = _from + 1;
}
while (_to > _from && _text.charAt(_to - 1) == ' ') {
_to = _to - 1;
}
return _text.substring(_from, _to);
}

/**
 * The text in capitals.
 */
public static String  _upper(BA _ba,String _text) throws Exception{
if (_text == null) {
return "";
}
// Locale.ROOT gives the same result on every device; under a Turkish locale toUpperCase would turn
// "i" into a dotted capital I.
return _text.toUpperCase(java.util.Locale.ROOT);
}

public static String  _process_globals() throws Exception{
return "";
}
}
