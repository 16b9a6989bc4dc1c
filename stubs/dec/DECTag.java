// Stand-in for the host's tag: name and id.
package dec;

public class DECTag {
   public String _name;
   public int _id;

   public DECTag(String name, int id, int min, int max, boolean root) {
      _name = name;
      _id = id;
   }
}
