/*
 * Loads enemy data by parsing the XML asset whose name comes from the controller's pTmp[0]. It
 * uses a namespace-aware SAX reader whose content handler is an EmenyHandler built around the same
 * controller. GameControler.initPool calls init once per controller.
 */
package com.mivonor.pacific.data;

import android.util.Log;

import com.mivonor.pacific.MyGame;

import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class GameParameter {
	private MyGame mContext;
	
	private int pTmp[];
	
    public void init(GameControler pGameControler) {
		this.mContext = MyGame.getInstance();
		pTmp = pGameControler.getpTmp();
        
        SAXParserFactory mSaxParserFactory 	= null;
        SAXParser 		 mSaxParser 		= null;
        XMLReader        mXmlReader         = null;
        EmenyHandler     mEmenyHandler		= null;
        
        try {  
        	
        	mSaxParserFactory 	= SAXParserFactory.newInstance();  
        	mSaxParserFactory.setNamespaceAware(true);
        	mSaxParser 			= mSaxParserFactory.newSAXParser();  
        	mXmlReader 			= mSaxParser.getXMLReader();  
        	
        	//设置自定义Handler
			mEmenyHandler = new EmenyHandler(pGameControler);
			
			mXmlReader.setContentHandler(mEmenyHandler);
        	
            // The asset name is pTmp[0] followed by .xml, so a value of 3 opens 3.xml from the
            // application's assets.
            InputSource mInputSource = new InputSource(mContext.getAssets()
    				.open(pTmp[0]+".xml"));  
            mXmlReader.parse(mInputSource);
 
        } catch(IOException e){  
            // Failures are only logged and init returns normally, so the controller keeps whatever
            // the handler had received before the error.
            Log.e("error", "xml read error");  
          
        } catch (SAXException e) {  
        	Log.e("error", "xml analysis error");  
            e.printStackTrace();  
          
        } catch(ParserConfigurationException e){  
        	Log.e("error", "xml analysis error");  
            e.printStackTrace();  
        }  
    }
}
