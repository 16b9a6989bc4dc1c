/*
 * Creates the two tables, if they are absent, when the object is built, then writes one row per
 * declaration and one per F10 object, linking the F10 row to its declaration only through the
 * parent's cui.
 */
package renvonix.v8;

import dec.DECDbAccessRoot;

public class DbAccessImpl extends DECDbAccessRoot {
   public DbAccessImpl() {
      execute("CREATE TABLE IF NOT EXISTS bilant1034 (cui VARCHAR, an VARCHAR, luna VARCHAR, den VARCHAR)");
      execute("CREATE TABLE IF NOT EXISTS f10 (cui VARCHAR, total_datorii BIGINT, profit_pierdere BIGINT)");
   }

   public void insertBilant1034(Bilant1034 b) {
      execute("INSERT INTO bilant1034 VALUES(?,?,?,?)", b._cui, b._an, b._luna, b._den);
   }

   public void insertF10(F10 f) {
      // rezultat is not stored; profit_pierdere is, and it only holds rezultat's value once
      // F10.finalChecks has run without an F20.
      execute("INSERT INTO f10 VALUES(?,?,?)", f._parent._cui, f._total_datorii, f._profit_pierdere);
   }
}
