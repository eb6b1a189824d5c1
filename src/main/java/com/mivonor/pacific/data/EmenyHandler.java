/*
 * Reads enemy entries from SAX XML events. startElement records which field the next text belongs
 * to, characters parses that text into the matching field and clears the state, and endElement, on
 * each closing emeny element, builds an EnemyInfo from the fields. It adds that info, and the
 * enemy that GameControler returns for the parsed type, to four GameControler lists. Fields carry
 * over between entries, except prize, which returns to 0 after each entry.
 */
package com.mivonor.pacific.data;

import com.mivonor.pacific.enemy.IEnemyAction;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class EmenyHandler extends DefaultHandler {  
    /**
     * 0 makes characters ignore text; 1 and 3 to 8 each name the field that receives the next
     * text.
     */
    private int currentState = 0;  
    private static final String STREMENY = "emeny";  
    private static final String STRTIGGERTIME = "tiggerTime";  
    private static final String STRTYPE = "type";  
    private static final String STRMODIFIER = "modifier";
    private static final String STRX = "x";
    private static final String STRY = "y";
    private static final String STRPRIZE = "prize";
    private static final String STRBLOOD = "blood";
    
    private float tiggerTime;
    private int emenyType;
    private String modifier;
    private float x;
    private float y;
    private int prize;
    private int blood = 0;
    
    private GameControler mGameControler;
    
    
    public EmenyHandler(GameControler pGameControler){
    	mGameControler = pGameControler;
    }
    @Override  
    public void startDocument() throws SAXException {  
    	 
    }  
    @Override  
    public void endDocument() throws SAXException {  
    	 
    }  
    @Override  
    public void startElement(String uri, String localName, String qName,  
            Attributes attributes) throws SAXException {  
        // An element name not listed here leaves the state unchanged.
        if (localName.equals(STREMENY)) {
        	currentState = 0;
        } else if (localName.equals(STRTIGGERTIME)) {  
            currentState = 1;  
        } else if (localName.equals(STRTYPE)) {  
            currentState = 3;  
        } else if (localName.equals(STRMODIFIER)){
        	currentState = 4;
        } else if (localName.equals(STRX)){
        	currentState = 5;
        } else if (localName.equals(STRY)){
        	currentState = 6;
        } else if (localName.equals(STRPRIZE)){
        	currentState = 7;
        } else if (localName.equals(STRBLOOD)){
        	currentState = 8;
        }
    }  
  
    @Override  
    public void endElement(String uri, String localName, String qName)  
            throws SAXException {
    	if (localName.equals(STREMENY)) {
    		// The EnemyInfo takes the values the fields hold when the closing tag arrives, so a
    		// tag missing from this entry reuses the previous entry's value.
    		EnemyInfo mEnemyInfo = new EnemyInfo(tiggerTime, emenyType, modifier, x, y, prize, blood);
    		if (prize != 0) {
    			// This runs only after the snapshot above, so a later entry without a prize tag
    			// gets 0.
    			prize = 0;
    		}
    		mGameControler.getCurrentEmenyReadyList().add(mEnemyInfo);
    		mGameControler.getOriginalEmenyReadyList().add(mEnemyInfo);
    		// The same info and enemy objects go into both the current and the original lists.
    		IEnemyAction mEnemy = mGameControler.getEnemy(emenyType);
    		mGameControler.getCurrentEmenyList().add(mEnemy);
    		mGameControler.getOriginalEmenyList().add(mEnemy);
    	}
    }  
  
    @Override  
    public void characters(char[] ch, int start, int length)  
            throws SAXException {  
        String theString = new String(ch, start, length);  
        // For example, <x>12.5</x> sets state 5, then this sets x to 12.5. Text that does not
        // parse as a number throws NumberFormatException out of the parse.
        switch (currentState) {  
        case 1:  
        	tiggerTime = Float.parseFloat(theString);
            // Going back to 0 keeps the whitespace between tags from being parsed as a value.
            currentState = 0;  
            break;  
        case 3:  
            emenyType = Integer.parseInt(theString); 
            currentState = 0;  
            break;
        case 4:  
        	modifier = theString; 
            currentState = 0;  
            break;
        case 5:  
        	x = Float.parseFloat(theString);
            currentState = 0;  
            break;
        case 6:  
        	y = Float.parseFloat(theString);
            currentState = 0;  
            break;
        case 7:  
        	prize = Integer.parseInt(theString); 
        	currentState = 0;  
        	break;
        case 8:  
        	blood = Integer.parseInt(theString); 
        	currentState = 0;  
        	break;
        // State 0 and any unlisted code land here and ignore the text.
        default:  
            break;  
        }  
    } 
}
