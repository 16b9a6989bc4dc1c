/*
 * Pairs of a numeric code and a display name, kept in two fixed tables, _nomenCalits and
 * _nomenProps; Nomen orders by code alone, so two entries with the same code compare as equal
 * whatever their names.
 */
package renvonix;

public class Parameters {
   public static class Nomen implements Comparable<Nomen> {
      public int _code;
      public String _name;

      public Nomen() {
      }

      Nomen(int code, String name) {
         _code = code;
         _name = name;
      }

      public int compareTo(Nomen o) {
         return Integer.compare(_code, o._code);
      }
   }

   public Nomen[] _nomenCalits = {new Nomen(1, "Administrator"), new Nomen(2, "Director economic")};
   public Nomen[] _nomenProps = {new Nomen(12, "Capital de stat"), new Nomen(34, "Capital privat")};
}
