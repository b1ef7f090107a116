package com.talverex.teechart.styles;

import com.talverex.teechart.Cursor;

/**
* Holds whether a mouse click hit something and the cursor to show.
*/
public final class MouseClicked {
 
 /**
  * Defaults to false when built with only a cursor.
  */
 public boolean clicked;
 public Cursor cursor;
 
 public MouseClicked(Cursor cursor) {
  this(cursor, false);
 }

 public MouseClicked(Cursor cursor, boolean clicked) {
  this.clicked = clicked;
  this.cursor = cursor;
 }
 
}
