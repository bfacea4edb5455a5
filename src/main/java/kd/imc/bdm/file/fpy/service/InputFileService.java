/*
 * Declares an empty service class with no fields or methods.
 */
package kd.imc.bdm.file.fpy.service;

public class InputFileService {}
