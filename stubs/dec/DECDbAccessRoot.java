// Stand-in for the host framework's database layer: JDBC at the URL in the system property dec.db,
// one transaction a declaration.
package dec;

import java.sql.*;

public class DECDbAccessRoot {
   private Connection _con;

   protected void execute(String sql, Object... values) {
      try {
         if (_con == null) {
            _con = DriverManager.getConnection(System.getProperty("dec.db", "jdbc:h2:./dec"));
            _con.setAutoCommit(false);
         }
         PreparedStatement st = _con.prepareStatement(sql);
         for (int i = 0; i < values.length; i++)
            st.setObject(i + 1, values[i]);
         st.execute();
         st.close();
      } catch (SQLException e) {
         throw new RuntimeException(e);
      }
   }

   public void endDeclaratie(int errors) {
      execute(errors == 0 ? "COMMIT" : "ROLLBACK");
   }
}
