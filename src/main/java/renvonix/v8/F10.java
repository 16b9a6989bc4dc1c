/*
 * One class serves three form tags told apart by index: checkTag reads that form's numbers,
 * aggregation adds them into the parent's _suma, and finalChecks ties rezultat to profit_pierdere.
 * It reads the parent's Parameters in its constructor, so the parent must be built first.
 */
package renvonix.v8;

import renvonix.Parameters;

public class F10 {
   ValidatorImpl _v;
   Bilant1034 _parent;
   Parameters _params;
   long _total_datorii, _rezultat, _profit_pierdere, _salariati;

   public F10(ValidatorImpl v, Bilant1034 parent) {
      _v = v;
      _parent = parent;
      setParams();
   }

   public void setParams() {
      // Shares the parent's object rather than copying it; a null parent or parent _params gives
      // this a null or fails here.
      _params = _parent._params;
   }

   public void initialization() {
      _total_datorii = _rezultat = _profit_pierdere = _salariati = 0;
   }

   // index 0 is F10, 1 is F20, 2 is F30
   public void checkTag(int index) {
      // Any index other than 0 and 1 is treated as the third form.
      if (index == 0) {
         _total_datorii = _v.numar("total_datorii");
         _rezultat = _v.numar("rezultat");
      } else if (index == 1) _profit_pierdere = _v.numar("profit_pierdere");
      else _salariati = _v.numar("nr_salariati");
   }

   public void aggregation(int index) {
      // For example total_datorii 500 and rezultat 205 add 705 to the parent's sum.
      if (index == 0) _parent._suma += _total_datorii + _rezultat;
      else if (index == 1) _parent._suma += _profit_pierdere;
      else _parent._suma += _salariati;
   }

   public void finalChecks() {
      // Without an F20 the profit takes rezultat's value, so later users such as the F10 insert
      // still see a figure; with one, the two must be equal.
      if (!_v._existsF20) _profit_pierdere = _rezultat;
      else if (_rezultat != _profit_pierdere) _v.error("F10 rezultat is not F20 profit_pierdere");
   }
}
