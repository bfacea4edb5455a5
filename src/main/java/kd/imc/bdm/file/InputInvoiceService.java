/*
 * Holds an empty class in this package, with no members or behaviour.
 */
package kd.imc.bdm.file;

public class InputInvoiceService {
}
