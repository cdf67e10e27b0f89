/*
 * Narrows ValidationRule to text, the input type MinLengthRule and NotEmptyRule check.
 */
package app.validation

interface CharSequenceRule : ValidationRule<CharSequence>
