package com.talverex.teechart.styles;

/**
 * Point labels tail direction.
 */
public enum TailAlignment 
{
	/**
	 * Value 0; fromInt also returns it for any number outside 1 to 12.
	 */
	Auto(0),
    
    /**  Tail is directed to bottom left area from the mark or point. */
    BottomLeft(1),
    
    /**  Tail is directed to bottom right area from the mark or point. */
    BottomRight(2),
    
    /** Mark or point is directed towards central bottom area. */
    BottomCenter(3),
    
    /**  Tail is directed to top left area from the mark or point. */
    TopLeft(4),
    
    /**  Tail is directed to top right area from the mark or point. */
    TopRight(5),
    
    /**  Mark is directed towards central top area. */
    TopCenter(6),
    
    /**  Tail is directed to the left top area from the mark or point. */
    LeftTop(7),
    
    /**  Tail is directed to the left central area from the mark or point. */
    LeftCenter(8),
    
    /**  Tail is directed to left bottom area from the mark or point. */
    LeftBottom(9),
    
    /**  Tail is directed to the right top area from the mark or point. */
    RightTop(10),
    
    /**  Tail is directed to the right central area from the mark or point. */
    RightCenter(11),
    
    /**  Tail is directed to right bottom area from the mark or point. */
    RightBottom(12);
	
	/**
	 * Not final, and setIndex can change it, so getIndex may no longer match the value given in
	 * the declaration or what fromInt expects.
	 */
	int index;
	
	private TailAlignment(int i)
	{
		index = i;
	}
	
	/**
	 * Maps a stored number back to a constant; 0, negative and unknown values give Auto, never
	 * null.
	 */
	public static TailAlignment fromInt(int index)
	{
		TailAlignment ret;
		
		switch(index)
		{
			case 1: ret = BottomLeft; break;
			case 2: ret = BottomRight; break;
			case 3: ret = BottomCenter; break;
			case 4: ret = TopLeft; break;
			case 5: ret = TopRight; break;
			case 6: ret = TopCenter; break;
			case 7: ret = LeftTop; break;
			case 8: ret = LeftCenter; break;
			case 9: ret = LeftBottom; break;
			case 10: ret = RightTop; break;
			case 11: ret = RightCenter; break;
			case 12: ret = RightBottom; break;
			default: ret = Auto; break;
		}
		
		return ret;
	}

	public int getIndex()
	{
		return index;
	}

	/**
	 * The change is made on the shared enum constant, so it is seen everywhere that constant is
	 * used.
	 */
	public void setIndex(int index)
	{
		this.index = index;
	}
}
