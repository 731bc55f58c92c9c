/*
 * Log filter configured from a logsetting XML file at the external storage root. The constructor
 * calls loadConfig, which sets OpLog.e from whether storage is mounted. It sets OpLog.f false when
 * the file is missing or fails to parse. ConfigHandler fills the console or file sets of levels
 * and tags, depending on which element is open. a decides whether an entry passes; it uses CORE
 * and the file sets, while b passes everything.
 */
package unnamed;

import android.os.Environment;
import android.text.TextUtils;

import com.cmcm.cmgame.log.OpLog;

import java.io.File;
import java.io.FileReader;
import java.util.Set;
import java.util.TreeSet;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * <p>
 * 默认的日志过滤器<br/>
 * 通过 SDCard 根目录下的 logsetting 文件控制此条日志是否输出<br/>
 * SDK中CORE类型的日志总是输出
 * </p>
 * <br/>
 * 文件内容的基本格式如下: <br/>
 * &lt;root><br/>
 * <br/>
 * &nbsp;&nbsp;&lt;console><br/>
 * &nbsp;&nbsp;&nbsp;&nbsp;&lt;tag name="Tag1" /><br/>
 * &nbsp;&nbsp;&nbsp;&nbsp;&lt;tag name="Tag2" /><br/>
 * &nbsp;&nbsp;&nbsp;&nbsp;&lt;level name="Debug" /><br/>
 * &nbsp;&nbsp;&lt;/console><br/>
 * <br/>
 * &nbsp;&nbsp;&lt;file><br/>
 * &nbsp;&nbsp;&nbsp;&nbsp;&lt;level name="DEBUG" /><br/>
 * &nbsp;&nbsp;&nbsp;&nbsp;&lt;level name="INFO" /><br/>
 * &nbsp;&nbsp;&nbsp;&nbsp;&lt;level name="WARN" /><br/>
 * &nbsp;&nbsp;&nbsp;&nbsp;&lt;level name="ERROR" /><br/>
 * &nbsp;&nbsp;&nbsp;&nbsp;&lt;tag name="Tag1" /><br/>
 * &nbsp;&nbsp;&lt;/file><br/>
 * <br/>
 * &lt;/root><br/>
 */
public class LogConfigLoader implements OpLog.do_ {

    /**
     * TreeSet keeps levels in enum declaration order and tags in string order, with no duplicates.
     */
    public Set<OpLog.do_.do__2> consoleLevels = new TreeSet<OpLog.do_.do__2>();
    public Set<String> consoleTags = new TreeSet<String>();

    public Set<OpLog.do_.do__2> fileLevels = new TreeSet<OpLog.do_.do__2>();
    public Set<String> fileTags = new TreeSet<String>();


    public LogConfigLoader ( ) {
        loadConfig();
    }

    @Override
    public boolean a(OpLog.do_.do__2 level, String tag) {
        if ( OpLog.do_.do__2.CORE == level ) {
            return true;
        }

        if ( fileLevels.contains(level) ) {
            return true;
        }
        if ( fileTags.contains(tag)) {
            return true;
        }
        return false;
    }

    /**
     * If storage is not mounted, or checking it throws, input stays null and returns here with the
     * sets empty, so only CORE passes a. A parse failure keeps any entries added before the error.
     */
    public void loadConfig() {
        File input = null;
        try {
            if (Environment.getExternalStorageState()
                    .equals(android.os.Environment.MEDIA_MOUNTED)) {
                OpLog.e = true;
                input = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/logsetting");
            } else {
                OpLog.e = false;
            }
        } catch (Exception e) {
            OpLog.e = false;
        }
        if (null == input || !input.exists()) {
            OpLog.f = false;
            return;
        }

        try {
            SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();
            SAXParser parser = saxParserFactory.newSAXParser();
            XMLReader xmlReader = parser.getXMLReader();
            ConfigHandler configHandler = new ConfigHandler();
            xmlReader.setContentHandler(configHandler);
            xmlReader.parse(new InputSource( new FileReader(input) ));
        } catch (Exception e) {
            OpLog.f = false;
            e.printStackTrace();
        }
        return;
    }

    @Override
    public boolean b(OpLog.do_.do__2  level, String tag) {
        // Always returns true, whatever the level or tag.
        return true;
    }

    private class ConfigHandler extends DefaultHandler {
        /**
         * Set when console or file opens and cleared when it closes. A level or tag outside both
         * is ignored, and inConsole wins if both are set.
         */
        public boolean inConsole = false;
        public boolean inFile = false;

        public final void readLevels(Attributes atts) {
            if ( null == atts ) {
                return;
            }
            String name = atts.getValue("name");
            OpLog.do_.do__2 level = parseLevel(name);
            if ( null != level ) {
                if (inConsole) {
                    consoleLevels.add(level);
                } else if (inFile) {
                    fileLevels.add(level);
                }
            }
        }

        /**
         * Upper-casing lets "Debug" match DEBUG. An unknown name makes valueOf throw, which is
         * caught and yields null, so that entry is skipped.
         */
        public final OpLog.do_.do__2 parseLevel(String name) {
            if ( TextUtils.isEmpty(name)) {
                return null;
            }

            OpLog.do_.do__2 level = null;
            try {
                level = OpLog.do_.do__2.valueOf( name.toUpperCase() );
            } catch ( Exception e) {
                e.printStackTrace();
            }
            return level;
        }

        public final void readTags(Attributes atts) {
            if ( null == atts ) {
                return;
            }
            String name = atts.getValue("name");
            if ( TextUtils.isEmpty(name) ) {
                return;
            }
            if ( inConsole ) {
                consoleTags.add(name);
            } else if ( inFile ) {
                fileTags.add(name);
            }
        }

        public void startDocument() {
            // Clearing at document start makes a reload replace the sets instead of merging into
            // them.
            consoleLevels.clear();
            consoleTags.clear();
            fileLevels.clear();
            fileTags.clear();
        }

        public void endElement(String uri, String localName, String name) {
            if ( "console".equals(name) ) {
                inConsole = false ;
            } else if ( "file".equals(name) ) {
                inFile = false;
            }
        }

        public void startElement(String uri, String localName, String name, Attributes attributes) {
            if ( "console".equals(name) ) {
                inConsole = true;
            } else if ( "file".equals(name) ) {
                inFile = true;
            } else if ( "level".equals(name)) {
                this.readLevels(attributes);
            } else if ( "tag".equals(name)) {
                this.readTags(attributes);
            }
        }
    }
}
