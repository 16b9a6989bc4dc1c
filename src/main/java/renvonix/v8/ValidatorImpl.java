/*
 * Validates an XML declaration whose root Bilant1034 holds sections F10, F20 and F30, passing each
 * start and end tag to a shared Bilant1034 or F10 object by its tag id. The constructor registers
 * the tag table and the ordering table with the base class. initializareDocument must run before
 * the tag callbacks, because they use the objects it creates. The end of the root tag runs final
 * checks and aggregation, and can write both objects to the database. finalizareDocument then
 * copies the header and totals into an Info record.
 */
package renvonix.v8;

import dec.DECDbAccessRoot;
import dec.DECTag;
import dec.DECValidatorRoot;
import dec.Info;

import java.util.Arrays;

import renvonix.Parameters;

public class ValidatorImpl extends DECValidatorRoot {
   static final String DEC_NAMESPACE = "mfp:anaf:dgti:s1034:declaratie:v9";
   static final int ID_BILANT1034 = 0;
   static final int ID_F10 = 1;
   static final int ID_F20 = 2;
   static final int ID_F30 = 3;

   /**
    * Each index in this array matches the tag's ID constant, so the switch cases below and this
    * table must stay in step.
    */
   private static DECTag[] _taguri = {
      new DECTag("Bilant1034", ID_BILANT1034, 1, 1, true),
      new DECTag("F10", ID_F10, 1, 1, false),
      new DECTag("F20", ID_F20, 0, 1, false),
      new DECTag("F30", ID_F30, 1, 1, false),
   };

   /**
    * Rules built by base-class helpers from pairs of tag ids; they use the same ID constants as
    * the tag table.
    */
   private static long[] _tabelPrecedenta = {
      start(ID_BILANT1034),
      startStart(ID_F10, ID_BILANT1034),
      startEnd(ID_F20, ID_F10),
      startEnd(ID_F30, ID_F10),
      startEnd(ID_F30, ID_F20),
      endEnd(ID_BILANT1034, ID_F30),
      endStart(ID_F10, ID_F10),
      endStart(ID_F20, ID_F20),
      endStart(ID_F30, ID_F30),
   };

   private DbAccessImpl _dbObj = null;
   Bilant1034 _Bilant1034 = null;
   F10 _F10 = null;
   //
   // true daca apare F20
   //
   boolean _existsF20;

   public ValidatorImpl() {
      init(_taguri, _tabelPrecedenta, DEC_NAMESPACE);
   }

   public void initializareDocument() {
      // The objects are created on the first call only; later documents reuse them and only reload
      // their parameters.
      if (_Bilant1034 == null) {
         _Bilant1034 = new Bilant1034(this, null);
         _F10 = new F10(this, _Bilant1034);
      } else {
         _Bilant1034.setParams();
         _F10.setParams();
      }
   }

   public void finalizareDocument(Info info) {
      Parameters.Nomen entry = new Parameters.Nomen();
      int val = 0;
      String text = null;
      // Once getDbAccess has created a database object, no Info fields are filled at all.
      if (_dbObj != null) return;
      info._tipPerioada = "L";
      info._luna = adjustString(_Bilant1034._luna);
      info._perioada = adjustString(_Bilant1034._luna);
      info._an = adjustString(_Bilant1034._an);
      // With value extraction active, only the period fields above are filled.
      if (_extractValuesFlag != 0) return;
      info._cif = adjustString(_Bilant1034._cui);
      info._denumire = adjustString(_Bilant1034._den);
      info._adresa = adjustString(_Bilant1034._adresa);
      info._telefon = adjustString(_Bilant1034._telefon);
      info._numeDeclar = adjustString(_Bilant1034._nume_admin);
      info._prenumeDeclar = adjustString(_Bilant1034._nume_intocmit);
      entry._code = (int) _Bilant1034._calit_intocmit_f;
      // binarySearch needs _nomenCalits sorted by the ordering of Nomen; a negative result means
      // the code is not listed. For example, code 3 found with name N gives "3 - N", and an
      // unlisted code gives just "3".
      val = Arrays.binarySearch(_Bilant1034._params._nomenCalits, entry);
      if (val < 0) text = Long.toString(_Bilant1034._calit_intocmit_f);
      else text = Long.toString(_Bilant1034._calit_intocmit_f) + " - " + _Bilant1034._params._nomenCalits[val]._name;
      info._functieDeclar = adjustString(text);
      info._sumaControl = adjustString(_Bilant1034._totalPlata_A);
      info.setValue("regCom", adjustString(_Bilant1034._regCom));
      info.setValue("caen", adjustString(_Bilant1034._caen));
      info.setValue("bifaMC", adjustString(_Bilant1034._bifaMC));
      info.setValue("bifaDD", adjustString(_Bilant1034._bifaDD));
      info.setValue("tipBIL", adjustString(_Bilant1034._tipBIL));
      entry._code = (int) _Bilant1034._codPP_f;
      val = Arrays.binarySearch(_Bilant1034._params._nomenProps, entry);
      if (val < 0) text = Long.toString(_Bilant1034._codPP_f);
      else text = Long.toString(_Bilant1034._codPP_f) + " - " + _Bilant1034._params._nomenProps[val]._name;
      info.setValue("codPP", adjustString(text));
      info.setValue("calit_intocmit", adjustString(_Bilant1034._calit_intocmit));
      info.setValue("nri_intocmit", adjustString(_Bilant1034._nri_intocmit));
      info.setValue("total_datorii", adjustString(Long.toString(_F10._total_datorii)));
      info.setValue("profit_pierdere", adjustString(Long.toString(_F10._profit_pierdere)));
   }

   protected DECDbAccessRoot getDbAccess() {
      _dbObj = new DbAccessImpl();
      return _dbObj;
   }

   /**
    * Sections F20 and F30 have no objects of their own; they are checked on the shared F10 object
    * with section numbers 1 and 2. Every start tag returns 0.
    */
   public int validareStartTag(int index) {
      switch (index) {
         case ID_BILANT1034:
            _existsF20 = false;
            _Bilant1034.initialization();
            _Bilant1034.checkTag(0);
            // A flag value of 1 is moved to 2 at the root tag.
            if (_extractValuesFlag == 1)
               _extractValuesFlag = 2;
            break;
         case ID_F10:
            _F10.initialization();
            _F10.checkTag(0);
            break;
         case ID_F20:
            _existsF20 = true;
            _F10.checkTag(1);
            break;
         case ID_F30:
            _F10.checkTag(2);
            break;
         default:
            break;
      }
      return 0;
   }

   public int validareEndTag(int index) {
      switch (index) {
         case ID_BILANT1034:
            // The final checks on F10 run before the root is aggregated, and both run before any
            // database write.
            _F10.finalChecks();
            _Bilant1034.aggregation(0);
            // _dbObj is set only by getDbAccess, so writing needs that call to have been made
            // first.
            if (_writeDB)
               _dbObj.insertBilant1034(_Bilant1034);
            if (_writeDB)
               _dbObj.insertF10(_F10);
            break;
         case ID_F10:
            _F10.aggregation(0);
            break;
         case ID_F20:
            _F10.aggregation(1);
            break;
         case ID_F30:
            _F10.aggregation(2);
            break;
         default:
            break;
      }
      return 0;
   }

   protected void endDeclaratie(int val) {
      // Delegates to the database object, so it needs getDbAccess to have run first.
      _dbObj.endDeclaratie(val);
   }
}
