// Stand-in for the host framework: hands each known tag of a declaration to the validator and
// prints its errors and summary. It does not enforce the order rules.
package dec;

import java.io.*;
import java.util.ArrayList;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.*;

public abstract class DECValidatorRoot {
   public int _extractValuesFlag;
   public boolean _writeDB;
   public ArrayList<String> _errors = new ArrayList<>();
   private DECTag[] _tags;
   private Element _tag;

   public abstract void initializareDocument();

   public abstract void finalizareDocument(Info info);

   protected abstract DECDbAccessRoot getDbAccess();

   public abstract int validareStartTag(int index);

   public abstract int validareEndTag(int index);

   protected abstract void endDeclaratie(int val);

   protected void init(DECTag[] tags, long[] rules, String namespace) {
      _tags = tags;
   }

   protected static long start(int a) {
      return a << 16;
   }

   protected static long startStart(int a, int b) {
      return 1L << 32 | a << 16 | b;
   }

   protected static long startEnd(int a, int b) {
      return 2L << 32 | a << 16 | b;
   }

   protected static long endStart(int a, int b) {
      return 3L << 32 | a << 16 | b;
   }

   protected static long endEnd(int a, int b) {
      return 4L << 32 | a << 16 | b;
   }

   public static String adjustString(String s) {
      return s == null ? "" : s.trim();
   }

   public String attr(String name) {
      return _tag.getAttribute(name);
   }

   public long numar(String name) {
      try {
         return Long.parseLong(attr(name));
      } catch (NumberFormatException e) {
         error(name + " is not a number");
         return 0;
      }
   }

   public void error(String text) {
      _errors.add(_tag.getTagName() + ": " + text);
   }

   public int validare(InputStream in, Info info) throws Exception {
      _errors.clear();
      if (_writeDB) getDbAccess();
      initializareDocument();
      walk(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement());
      finalizareDocument(info);
      if (_writeDB) endDeclaratie(_errors.size());
      return _errors.size();
   }

   private void walk(Element e) {
      int id = -1;
      for (DECTag t : _tags)
         if (t._name.equals(e.getTagName())) id = t._id;
      _tag = e;
      if (id >= 0) validareStartTag(id);
      for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
         if (n instanceof Element) walk((Element) n);
      _tag = e;
      if (id >= 0) validareEndTag(id);
   }

   public static void main(String[] args) throws Exception {
      DECValidatorRoot v = (DECValidatorRoot) Class.forName(args[0]).getConstructor().newInstance();
      for (int i = 1; i < args.length; i++) {
         if (args[i].equals("-db")) v._writeDB = true;
         else if (args[i].equals("-x")) v._extractValuesFlag = 1;
         else {
            Info info = new Info();
            int n = v.validare(new FileInputStream(args[i]), info);
            System.out.println(args[i] + ": " + n + " errors " + v._errors);
            for (java.lang.reflect.Field f : Info.class.getFields())
               System.out.println(f.getName() + " = " + f.get(info));
         }
      }
   }
}
