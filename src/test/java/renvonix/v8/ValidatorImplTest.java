/*
 * Drives the validator over examples/bilant.xml after a plain text replacement and checks the
 * error count, the summary in Info, the error texts and the rows left in the database. JUnit
 * builds a new test object per test method, so each test starts with its own validator.
 */
package renvonix.v8;

import static org.junit.Assert.*;

import dec.Info;
import java.io.ByteArrayInputStream;
import java.nio.file.*;
import java.sql.*;
import org.junit.Test;

public class ValidatorImplTest {
   ValidatorImpl _v = new ValidatorImpl();

   int run(String from, String to, Info info) throws Exception {
      String s = Files.readString(Path.of("examples/bilant.xml")).replace(from, to);
      return _v.validare(new ByteArrayInputStream(s.getBytes()), info);
   }

   @Test
   public void summary() throws Exception {
      Info info = new Info();
      // Replacing "" with "" leaves the file unchanged, giving the untouched example.
      assertEquals(0, run("", "", info));
      assertEquals("2 - Director economic", info._functieDeclar);
      assertEquals("34 - Capital privat", info._values.get("codPP"));
      // With the extract flag set the same file fills Info differently: the period is set and the
      // fiscal code stays null.
      _v._extractValuesFlag = 1;
      run("", "", info = new Info());
      assertEquals("12", info._perioada);
      assertNull(info._cif);
   }

   @Test
   public void errors() throws Exception {
      run("luna=\"12", "luna=\"13", new Info());
      assertEquals("[Bilant1034: luna is not from 1 to 12]", _v._errors.toString());
      // F10 against F20, and the control sum
      assertEquals(2, run("rezultat=\"1", "rezultat=\"2", new Info()));
   }

   @Test
   public void database() throws Exception {
      // DB_CLOSE_DELAY=-1 keeps the in-memory database alive after its connections close, so the
      // query below sees what validare wrote; the property must be set before the first run opens
      // a connection.
      System.setProperty("dec.db", "jdbc:h2:mem:t;DB_CLOSE_DELAY=-1");
      _v._writeDB = true;
      assertEquals(0, run("", "", new Info()));
      // Two runs, the first clean and the second with one error, yet only one f10 row is expected,
      // so the failed run must leave no row behind.
      assertEquals(1, run("705", "1", new Info()));
      ResultSet r = DriverManager.getConnection("jdbc:h2:mem:t").createStatement()
         .executeQuery("SELECT COUNT(*) FROM f10");
      r.next();
      assertEquals(1, r.getInt(1));
   }
}
