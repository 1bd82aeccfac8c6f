/*
 * Splits delimited text into rows of string fields in a single pass, character by character,
 * tracking whether the scan is inside a quoted field and whether it is at the start of a field.
 * _initialize only stores the BA and must be called before use, following the class-module
 * pattern; _parse itself keeps all its state in locals.
 */
package ixtenix.android;

import anywheresoftware.b4a.BA;

/**
 * Class module that cuts delimited text into rows of fields, as tlmkview uses it for the call
 * list the server sends: _parse returns a List whose items are the rows, each a String[] of its
 * fields.
 */
public class csvparser {
public anywheresoftware.b4a.keywords.Common __c = null;
private BA ba;
public ixtenix.android.main _main = null;

public String  _initialize(BA _ba) throws Exception{
ba = _ba;
return "";
}

/**
 * Rows end at a line break (CR LF, LF or CR) and fields at each _separator. A field that starts
 * with a double quote runs to the closing quote, so it may hold the separator and line breaks,
 * and "" inside it stands for one quote; a quote elsewhere is plain text. A line break at the very
 * end adds no empty row. With _skipfirstrow the first row (a header) is left out.
 */
public anywheresoftware.b4a.objects.collections.List  _parse(String _text,String _separator,boolean _skipfirstrow) throws Exception{
anywheresoftware.b4a.objects.collections.List _rows = null;
java.util.ArrayList<String> _fields = null;
StringBuilder _field = null;
_rows = new anywheresoftware.b4a.objects.collections.List();
_rows.Initialize();
// Null or empty text gives an empty, initialized list rather than one row holding one empty field.
if (_text == null || _text.length() == 0) {
return _rows;
}
_fields = new java.util.ArrayList<String>();
_field = new StringBuilder();
boolean _quoted = false;
// A quote opens a quoted field only when it is the first character of a field; "ab"c" stays as the
// literal text ab"c.
boolean _atstart = true;
int _n = _text.length();
int _i = 0;
while (_i < _n) {
char _c = _text.charAt(_i);
if (_quoted) {
if (_c == '"') {
// A doubled quote inside a quoted field adds one quote: "a""b" gives a"b.
if (_i + 1 < _n && _text.charAt(_i + 1) == '"') {
_field.append('"');
_i = _i + 2;
continue;
}
// The closing quote only leaves quoted mode; characters after it up to the separator are appended
// to the same field.
_quoted = false;
} else {
_field.append(_c);
}
_i = _i + 1;
continue;
}
if (_atstart && _c == '"') {
_quoted = true;
_atstart = false;
_i = _i + 1;
continue;
}
// The separator may be several characters long; an empty separator never splits, so each line
// becomes a single field.
if (_separator.length() > 0 && _text.startsWith(_separator, _i)) {
_fields.add(_field.toString());
_field.setLength(0);
_atstart = true;
_i = _i + _separator.length();
continue;
}
if (_c == '\r' || _c == '\n') {
_fields.add(_field.toString());
_field.setLength(0);
_rows.Add((Object) (_fields.toArray(new String[0])));
_fields.clear();
_atstart = true;
// CR followed by LF is taken as one break, so "x;y\r\nz" with ";" gives the rows [x, y] and [z].
if (_c == '\r' && _i + 1 < _n && _text.charAt(_i + 1) == '\n') {
_i = _i + 1;
}
_i = _i + 1;
if (_i >= _n) {
// Setting _fields to null marks that the text ended right after a break, which keeps the closing
// step from adding an empty row.
_fields = null;
}
continue;
}
_field.append(_c);
_atstart = false;
_i = _i + 1;
}
if (_fields != null) {
_fields.add(_field.toString());
_rows.Add((Object) (_fields.toArray(new String[0])));
}
if (_skipfirstrow && _rows.getSize() > 0) {
anywheresoftware.b4a.objects.collections.List _rest = new anywheresoftware.b4a.objects.collections.List();
_rest.Initialize();
for (int _r = 1; _r < _rows.getSize(); _r++) {
_rest.Add(_rows.Get(_r));
}
return _rest;
}
return _rows;
}
}
