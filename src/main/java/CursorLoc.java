/**
 * Holds a cursor position, either as x/y coordinates or as a byte offset, depending on which
 * constructor is used. Negative input is caught inside the constructor, printed, and turned into
 * -1 sentinels instead of being thrown to the caller. Callers therefore detect a rejected location
 * by checking for a negative value.
 */
public class CursorLoc {
	private int x;
	private int y;
        private int byteOffset;
	
	public CursorLoc(int xin, int yin) throws IllegalArgumentException {
		super();
		try {
			if ((xin < 0) || (yin < 0)) {
				throw new IllegalArgumentException("location cannot be negative");
			}
			x = xin;
			y = yin;
		} catch (IllegalArgumentException IAE) {
			System.out.println(IAE);
				x = y = -1;
                                byteOffset = -1;
		}
	}
        
        public CursorLoc(int inOffset) throws IllegalArgumentException {
                try {
                        if(inOffset < 0) {
                                throw new IllegalArgumentException("Byte offset cannot be negative");
                        }
                        // Fields this constructor does not set keep Java's default of 0, so new
                        // CursorLoc(7) gives xpos() 0 and getByteOffset() 7.
                        byteOffset = inOffset;
                } catch(IllegalArgumentException IAE) {
                        System.out.println(IAE);
                        x = y = -1;
                        byteOffset = -1;
                }
        }
        
	public int ypos() {
		return y;
	}
	
	public int xpos() {
		return x;
	}
        
        public int getByteOffset() {
                return byteOffset;
        }
	
}
