/*
 * Empty class with only a no-argument constructor and no state.
 */
package com.ralreza.adv.hhz;

public class DataBindingInfo {
  public DataBindingInfo(){
  }
}
