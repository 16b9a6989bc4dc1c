// Stand-in for the host framework's declaration summary.
package dec;

import java.util.LinkedHashMap;

public class Info {
   public String _tipPerioada, _luna, _perioada, _an, _cif, _denumire, _adresa, _telefon, _numeDeclar,
      _prenumeDeclar, _functieDeclar, _sumaControl;
   public LinkedHashMap<String, String> _values = new LinkedHashMap<>();

   public void setValue(String name, String value) {
      _values.put(name, value);
   }
}
