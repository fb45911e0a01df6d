package theme.drumdestroyer.slender.launcher.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import theme.drumdestroyer.slender.launcher.R;

/**
 * This thing does the Xml parsing needed for the appfilter
 */
public final class AppFilterParser {

    /**
     * Entries accumulate across calls; loading twice adds every item a second time.
     */
    public static ArrayList componentNames = new ArrayList();

    public static void loadAppFilter(Context context){

        //Result is stored in the 'componentNames' global array

        XmlPullParserFactory factory;
        XmlPullParser parser;

        try {
            //load factory
            String packageName;
            String componentPart;
            String componentName;
            String identifier;

            factory = XmlPullParserFactory.newInstance();

            //Create Parser
            parser = factory.newPullParser();

            //load xml
            InputStream xml = context.getResources().openRawResource(R.raw.appfilter);

            //Input xml to parser
            parser.setInput(xml, null);

            // process document until the end has been reached
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // determine the event type
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        //Do nothing
                        break;
                    case XmlPullParser.END_TAG:
                        //Do nothing
                        break;
                    // Items are handled on the opening tag, the only event whose attributes can
                    // be read, whether the item closes itself or has a closing tag.
                    case XmlPullParser.START_TAG:
                        //When reached an opening tag
                        //Process text of tags like <item text="slerp" /> or <item text="slerp"></item>
                        if (parser.getName().equals("item")){
                            try {
                                //Simply get package name who's icon needs replacing and
                                //add it to the 'componentNames' global array
                                componentPart = (parser.getAttributeValue(null, "component")).split("/")[1];
                                componentName = componentPart.substring(0, componentPart.length() - 1);
                                packageName = (parser.getAttributeValue(null, "component")).split("/")[0];
                                // Drops the first 14 characters of the package part, so the stored
                                // form is "package/class", which is what InstalledApps compares
                                // against.
                                identifier = packageName.substring(14, packageName.length());

                                componentNames.add(identifier+"/"+componentName);
                            } catch (ArrayIndexOutOfBoundsException e){
                                break;
                            }
                        }
                        break;
                }
                eventType = parser.next();
            }
            xml.close();

        } catch (IOException | XmlPullParserException e) {
            //Ignored
        }
    }

    //Get package and classnames from the below method
    public static ArrayList getComponentNames(){
        return componentNames;
    }
}
