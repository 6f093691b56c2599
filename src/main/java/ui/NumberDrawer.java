/*
 * Draws strings of digits, commas, periods and dollar signs as rows of atlas sprites, picking big
 * or small glyphs by a size suffix. calcWidth sums glyph widths with a 5-pixel gap between
 * neighbours. drawNumberAtCenter uses a caller-supplied width, normally that sum, to place the row
 * so its middle falls on a point, while drawNumberAtX lays the row out rightward from a fixed left
 * edge. Both drawing methods advance a running offset by each glyph's width plus 5, so for these
 * characters the glyph positions agree with calcWidth, and each sprite's position is set just
 * before it is drawn into the caller's batch.
 */
package ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import images.AtlasRenderer;

public class NumberDrawer {
	String[] bignums={"0big","1big","2big","3big","4big","5big","6big","7big","8big","9big"};
	String[] smallnums={"0small","1small","2small","3small","4small","5small","6small","small","8big","9big"};
	
	/**
	 * returns the drawn width of a string of Numbers, including the 5 pixel gaps between characters
	 * @param r
	 * @param number
	 * @param sizeType
	 */
	public float calcWidth(AtlasRenderer r, String number, String sizeType){
		// The width starts at zero, so an empty string returns 0 and a one-character string
		// returns just that glyph's width with no gap.
		float width=0;
		int length=number.length();
		for (int i=0;i<length;i++){
			// Punctuation maps to named sprites (comma, decimal or dollar plus the size suffix);
			// any other character is looked up as itself plus the suffix, so '7' with "big"
			// becomes "7big".
			if ((number.charAt(i)==',')){
				width+=r.getSprite("comma"+sizeType).getWidth();
			}else if((number.charAt(i)=='.')){
				width+=r.getSprite("decimal"+sizeType).getWidth();
			}else if((number.charAt(i)=='$')){
				width+=r.getSprite("dollar"+sizeType).getWidth();
			}else{
				width+=r.getSprite(number.charAt(i)+sizeType).getWidth();
			}
			// The gap is added only between characters, never after the last. Example: three
			// glyphs 20, 8 and 20 wide give 20+5+8+5+20 = 58.
			if (i!=(length-1)){
				width+=5;
			}
		}
		return width;
	}
	
	/**
	 * draws a string of Numbers at the center of a given point
	 * @param r
	 * @param batch
	 * @param centX
	 * @param centY
	 * @param width
	 * @param number
	 */
	public void drawNumberAtCenter(AtlasRenderer r, SpriteBatch batch,float centX, float centY, float width, String number, String sizeType){
		// Height comes from the zero glyph of the chosen size and is used only for vertical
		// centering. Any sizeType other than "big" is treated as small, both here and in the loop.
		float height;
		if ("big".equals(sizeType)){
		height=r.getSprite("0big").getHeight();
		}else{
		height=r.getSprite("0small").getHeight();	
		}
		// Subtracting half the width and half the height gives the bottom-left corner of the row,
		// the point a libGDX sprite is positioned by. Example: centre (400, 200), width 58 and
		// glyph height 30 give a start of (371, 185). If the width passed in differs from the
		// row's real width, the row shifts off centre by half the difference.
		float startX=(centX-(width/2));
		float startY=centY-(height/2);
		int length=number.length();
		char num;
		// Offset of the next glyph from startX; each branch draws at startX + currentWidth and
		// then adds the glyph width plus 5, so after the loop it exceeds calcWidth's result by one
		// trailing gap.
		float currentWidth=0;
		for (int i=0;i<length;i++){
			// The size test is repeated for every character and chooses between two parallel
			// branches that differ only in sprite suffix.
			if ("big".equals(sizeType)){
				if ((number.charAt(i)==',')){
					r.getSprite("commabig").setPosition(startX+currentWidth,startY);
					r.getSprite("commabig").draw(batch);
					currentWidth+=r.getSprite("commabig").getWidth()+5;
				}else if((number.charAt(i)=='.')){
					r.getSprite("decimalbig").setPosition(startX+currentWidth,startY);
					r.getSprite("decimalbig").draw(batch);
					currentWidth+=r.getSprite("decimal"+sizeType).getWidth()+5;
				}else if((number.charAt(i)=='$')){
					r.getSprite("dollarbig").setPosition(startX+currentWidth,startY);
					r.getSprite("dollarbig").draw(batch);
					currentWidth+=r.getSprite("dollarbig").getWidth()+5;
				}else{
					// Characters that are not a digit, comma, period or dollar fail every test
					// below and are skipped without drawing or moving the offset.
					num=number.charAt(i);
					if (num=='0'){
						r.getSprite("0big").setPosition(startX+currentWidth,startY);
						r.getSprite("0big").draw(batch);
						currentWidth+=r.getSprite("0big").getWidth()+5;
					}else if (num=='1'){
						r.getSprite("1big").setPosition(startX+currentWidth,startY);
						r.getSprite("1big").draw(batch);
						currentWidth+=r.getSprite("1big").getWidth()+5;
					}else if (num=='2'){
						r.getSprite("2big").setPosition(startX+currentWidth,startY);
						r.getSprite("2big").draw(batch);
						currentWidth+=r.getSprite("2big").getWidth()+5;
					}else if (num=='3'){
						r.getSprite("3big").setPosition(startX+currentWidth,startY);
						r.getSprite("3big").draw(batch);
						currentWidth+=r.getSprite("3big").getWidth()+5;
					}else  if (num=='4'){
						r.getSprite("4big").setPosition(startX+currentWidth,startY);
						r.getSprite("4big").draw(batch);
						currentWidth+=r.getSprite("4big").getWidth()+5;
					}else if (num=='5'){
						r.getSprite("5big").setPosition(startX+currentWidth,startY);
						r.getSprite("5big").draw(batch);
						currentWidth+=r.getSprite("5big").getWidth()+5;
					}else if (num=='6'){
						r.getSprite("6big").setPosition(startX+currentWidth,startY);
						r.getSprite("6big").draw(batch);
						currentWidth+=r.getSprite("6big").getWidth()+5;
					}else if (num=='7'){
						r.getSprite("7big").setPosition(startX+currentWidth,startY);
						r.getSprite("7big").draw(batch);
						currentWidth+=r.getSprite("7big").getWidth()+5;
					}else if (num=='8'){
						r.getSprite("8big").setPosition(startX+currentWidth,startY);
						r.getSprite("8big").draw(batch);
						currentWidth+=r.getSprite("8big").getWidth()+5;
					}else if (num=='9'){
						r.getSprite("9big").setPosition(startX+currentWidth,startY);
						r.getSprite("9big").draw(batch);
						currentWidth+=r.getSprite("9big").getWidth()+5;
					}
				} 
			}else{
				// Small branch: the same layout as the big one using the small sprites, so the
				// 5-pixel spacing holds for both sizes.
				if ((number.charAt(i)==',')){
					r.getSprite("commasmall").setPosition(startX+currentWidth,startY);
					r.getSprite("commasmall").draw(batch);
					currentWidth+=r.getSprite("commasmall").getWidth()+5;
				}else if((number.charAt(i)=='.')){
					r.getSprite("decimalsmall").setPosition(startX+currentWidth,startY);
					r.getSprite("decimalsmall").draw(batch);
					currentWidth+=r.getSprite("decimal"+sizeType).getWidth()+5;
				}else if((number.charAt(i)=='$')){
					r.getSprite("dollarsmall").setPosition(startX+currentWidth,startY);
					r.getSprite("dollarsmall").draw(batch);
					currentWidth+=r.getSprite("dollarsmall").getWidth()+5;
				}else{
					num=number.charAt(i);
					if (num=='0'){
						r.getSprite("0small").setPosition(startX+currentWidth,startY);
						r.getSprite("0small").draw(batch);
						currentWidth+=r.getSprite("0small").getWidth()+5;
					}else if (num=='1'){
						r.getSprite("1small").setPosition(startX+currentWidth,startY);
						r.getSprite("1small").draw(batch);
						currentWidth+=r.getSprite("1small").getWidth()+5;
					}else if (num=='2'){
						r.getSprite("2small").setPosition(startX+currentWidth,startY);
						r.getSprite("2small").draw(batch);
						currentWidth+=r.getSprite("2small").getWidth()+5;
					}else if (num=='3'){
						r.getSprite("3small").setPosition(startX+currentWidth,startY);
						r.getSprite("3small").draw(batch);
						currentWidth+=r.getSprite("3small").getWidth()+5;
					}else  if (num=='4'){
						r.getSprite("4small").setPosition(startX+currentWidth,startY);
						r.getSprite("4small").draw(batch);
						currentWidth+=r.getSprite("4small").getWidth()+5;
					}else if (num=='5'){
						r.getSprite("5small").setPosition(startX+currentWidth,startY);
						r.getSprite("5small").draw(batch);
						currentWidth+=r.getSprite("5small").getWidth()+5;
					}else if (num=='6'){
						r.getSprite("6small").setPosition(startX+currentWidth,startY);
						r.getSprite("6small").draw(batch);
						currentWidth+=r.getSprite("6small").getWidth()+5;
					}else if (num=='7'){
						r.getSprite("7small").setPosition(startX+currentWidth,startY);
						r.getSprite("7small").draw(batch);
						currentWidth+=r.getSprite("7small").getWidth()+5;
					}else if (num=='8'){
						r.getSprite("8small").setPosition(startX+currentWidth,startY);
						r.getSprite("8small").draw(batch);
						currentWidth+=r.getSprite("8small").getWidth()+5;
					}else if (num=='9'){
						r.getSprite("9small").setPosition(startX+currentWidth,startY);
						r.getSprite("9small").draw(batch);
						currentWidth+=r.getSprite("9small").getWidth()+5;
					}
				} 
			}
		}
	}
	
	/**
	 * Draws the row left-aligned: startX is the left edge and startY the bottom edge of every
	 * glyph, with no centering and no height lookup.
	 */
	public void drawNumberAtX(AtlasRenderer r, SpriteBatch batch,float startX, float startY, float width, String number, String sizeType){
		int length=number.length();
		// Offset of the next glyph from startX, advanced by each glyph's width plus 5 as in
		// drawNumberAtCenter; for "$1" the dollar lands at startX and the one at startX plus the
		// dollar width plus 5.
		float currentWidth=0;
		for (int i=0;i<length;i++){
			// Any sizeType other than "big" selects the small sprites, matching
			// drawNumberAtCenter.
			if ("big".equals(sizeType)){
				if ((number.charAt(i)==',')){
					r.getSprite("commabig").setPosition(startX+currentWidth,startY);
					r.getSprite("commabig").draw(batch);
					currentWidth+=r.getSprite("commabig").getWidth()+5;
				}else if((number.charAt(i)=='.')){
					r.getSprite("decimalbig").setPosition(startX+currentWidth,startY);
					r.getSprite("decimalbig").draw(batch);
					currentWidth+=r.getSprite("decimal"+sizeType).getWidth()+5;
				}else if((number.charAt(i)=='$')){
					r.getSprite("dollarbig").setPosition(startX+currentWidth,startY);
					r.getSprite("dollarbig").draw(batch);
					currentWidth+=r.getSprite("dollarbig").getWidth()+5;
				}else{
					// Only the ten digits are drawn here; any other character leaves the offset
					// unchanged, so the next glyph takes its place.
					char num=number.charAt(i);
					if (num=='0'){
						r.getSprite("0big").setPosition(startX+currentWidth,startY);
						r.getSprite("0big").draw(batch);
						currentWidth+=r.getSprite("0big").getWidth()+5;
					}else if (num=='1'){
						r.getSprite("1big").setPosition(startX+currentWidth,startY);
						r.getSprite("1big").draw(batch);
						currentWidth+=r.getSprite("1big").getWidth()+5;
					}else if (num=='2'){
						r.getSprite("2big").setPosition(startX+currentWidth,startY);
						r.getSprite("2big").draw(batch);
						currentWidth+=r.getSprite("2big").getWidth()+5;
					}else if (num=='3'){
						r.getSprite("3big").setPosition(startX+currentWidth,startY);
						r.getSprite("3big").draw(batch);
						currentWidth+=r.getSprite("3big").getWidth()+5;
					}else  if (num=='4'){
						r.getSprite("4big").setPosition(startX+currentWidth,startY);
						r.getSprite("4big").draw(batch);
						currentWidth+=r.getSprite("4big").getWidth()+5;
					}else if (num=='5'){
						r.getSprite("5big").setPosition(startX+currentWidth,startY);
						r.getSprite("5big").draw(batch);
						currentWidth+=r.getSprite("5big").getWidth()+5;
					}else if (num=='6'){
						r.getSprite("6big").setPosition(startX+currentWidth,startY);
						r.getSprite("6big").draw(batch);
						currentWidth+=r.getSprite("6big").getWidth()+5;
					}else if (num=='7'){
						r.getSprite("7big").setPosition(startX+currentWidth,startY);
						r.getSprite("7big").draw(batch);
						currentWidth+=r.getSprite("7big").getWidth()+5;
					}else if (num=='8'){
						r.getSprite("8big").setPosition(startX+currentWidth,startY);
						r.getSprite("8big").draw(batch);
						currentWidth+=r.getSprite("8big").getWidth()+5;
					}else if (num=='9'){
						r.getSprite("9big").setPosition(startX+currentWidth,startY);
						r.getSprite("9big").draw(batch);
						currentWidth+=r.getSprite("9big").getWidth()+5;
					}
				} 
			}else{
				// Small glyphs follow the same rules as the big branch above, using the small
				// sprite names.
				if ((number.charAt(i)==',')){
					r.getSprite("commasmall").setPosition(startX+currentWidth,startY);
					r.getSprite("commasmall").draw(batch);
					currentWidth+=r.getSprite("commasmall").getWidth()+5;
				}else if((number.charAt(i)=='.')){
					r.getSprite("decimalsmall").setPosition(startX+currentWidth,startY);
					r.getSprite("decimalsmall").draw(batch);
					currentWidth+=r.getSprite("decimal"+sizeType).getWidth()+5;
				}else if((number.charAt(i)=='$')){
					r.getSprite("dollarsmall").setPosition(startX+currentWidth,startY);
					r.getSprite("dollarsmall").draw(batch);
					currentWidth+=r.getSprite("dollarsmall").getWidth()+5;
				}else{
					// As in the big branch, a character matching no digit draws nothing and adds
					// no width.
					char num=number.charAt(i);
					if (num=='0'){
						r.getSprite("0small").setPosition(startX+currentWidth,startY);
						r.getSprite("0small").draw(batch);
						currentWidth+=r.getSprite("0small").getWidth()+5;
					}else if (num=='1'){
						r.getSprite("1small").setPosition(startX+currentWidth,startY);
						r.getSprite("1small").draw(batch);
						currentWidth+=r.getSprite("1small").getWidth()+5;
					}else if (num=='2'){
						r.getSprite("2small").setPosition(startX+currentWidth,startY);
						r.getSprite("2small").draw(batch);
						currentWidth+=r.getSprite("2small").getWidth()+5;
					}else if (num=='3'){
						r.getSprite("3small").setPosition(startX+currentWidth,startY);
						r.getSprite("3small").draw(batch);
						currentWidth+=r.getSprite("3small").getWidth()+5;
					}else  if (num=='4'){
						r.getSprite("4small").setPosition(startX+currentWidth,startY);
						r.getSprite("4small").draw(batch);
						currentWidth+=r.getSprite("4small").getWidth()+5;
					}else if (num=='5'){
						r.getSprite("5small").setPosition(startX+currentWidth,startY);
						r.getSprite("5small").draw(batch);
						currentWidth+=r.getSprite("5small").getWidth()+5;
					}else if (num=='6'){
						r.getSprite("6small").setPosition(startX+currentWidth,startY);
						r.getSprite("6small").draw(batch);
						currentWidth+=r.getSprite("6small").getWidth()+5;
					}else if (num=='7'){
						r.getSprite("7small").setPosition(startX+currentWidth,startY);
						r.getSprite("7small").draw(batch);
						currentWidth+=r.getSprite("7small").getWidth()+5;
					}else if (num=='8'){
						r.getSprite("8small").setPosition(startX+currentWidth,startY);
						r.getSprite("8small").draw(batch);
						currentWidth+=r.getSprite("8small").getWidth()+5;
					}else if (num=='9'){
						r.getSprite("9small").setPosition(startX+currentWidth,startY);
						r.getSprite("9small").draw(batch);
						currentWidth+=r.getSprite("9small").getWidth()+5;
					}
				} 
			}
		}
	}

}
