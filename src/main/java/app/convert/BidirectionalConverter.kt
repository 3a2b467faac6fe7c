/*
 * Combines forward and reverse conversion between the same two types in one contract.
 */
package app.convert

interface BidirectionalConverter<S, T> :
  ForwardConverter<S, T>,
  ReverseConverter<S, T>
