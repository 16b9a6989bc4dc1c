/*
 * Checks the root declaration element and holds the running control sum for its forms.
 * initialization zeroes _suma, checkTag copies the element's attributes into fields and checks the
 * month, the F10 objects add into _suma through their own aggregation, and this class's
 * aggregation then compares totalPlata_A with that sum. The Parameters built here is handed by
 * reference to every F10 created with this object as parent.
 */
package renvonix.v8;

import renvonix.Parameters;

public class Bilant1034 {
   ValidatorImpl _v;
   Parameters _params;
   String _luna, _an, _cui, _den, _adresa, _telefon, _nume_admin, _nume_intocmit, _calit_intocmit,
      _nri_intocmit, _totalPlata_A, _regCom, _caen, _bifaMC, _bifaDD, _tipBIL;
   long _calit_intocmit_f, _codPP_f, _suma;

   /**
    * The parent argument is not used; the only state set up is the validator and a new Parameters.
    */
   public Bilant1034(ValidatorImpl v, Object parent) {
      _v = v;
      setParams();
   }

   public void setParams() {
      _params = new Parameters();
   }

   public void initialization() {
      _suma = 0;
   }

   public void checkTag(int index) {
      _luna = _v.attr("luna");
      _an = _v.attr("an");
      _cui = _v.attr("cui");
      _den = _v.attr("den");
      _adresa = _v.attr("adresa");
      _telefon = _v.attr("telefon");
      _nume_admin = _v.attr("nume_admin");
      _nume_intocmit = _v.attr("nume_intocmit");
      _calit_intocmit = _v.attr("calit_intocmit");
      _nri_intocmit = _v.attr("nri_intocmit");
      _totalPlata_A = _v.attr("totalPlata_A");
      _regCom = _v.attr("regCom");
      _caen = _v.attr("caen");
      _bifaMC = _v.attr("bifaMC");
      _bifaDD = _v.attr("bifaDD");
      _tipBIL = _v.attr("tipBIL");
      _calit_intocmit_f = _v.numar("calit_intocmit");
      _codPP_f = _v.numar("codPP");
      // matches needs the whole string to fit, so "7" and "07" pass, while "00", "13" and "012"
      // are reported.
      if (!_luna.matches("0?[1-9]|1[0-2]")) _v.error("luna is not from 1 to 12");
   }

   public void aggregation(int index) {
      // totalPlata_A is parsed again here rather than taken from _totalPlata_A; this must run
      // after the forms' aggregation, for example a total of 705 against form values 500 and 205.
      if (_v.numar("totalPlata_A") != _suma) _v.error("totalPlata_A is not the sum of the forms");
   }
}
