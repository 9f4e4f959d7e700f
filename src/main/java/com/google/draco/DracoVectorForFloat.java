/*
 * Wraps a float sequence held behind a long handle and gives it the java.util.List interface, with
 * RandomAccess marking index lookup as direct. The public methods convert Float to float and pass
 * work to private do* helpers. Each helper makes one dracoJNI call with swigCPtr and this. Adding
 * and removing bump modCount so iterators notice concurrent changes. Ownership works through
 * swigCMemOwn, and delete gives the handle up exactly once before zeroing it.
 */
package com.google.draco;

import java.util.AbstractList;
import java.util.RandomAccess;

public class DracoVectorForFloat extends AbstractList<Float> implements RandomAccess {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected DracoVectorForFloat(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DracoVectorForFloat obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected static long swigRelease(DracoVectorForFloat obj) {
    long ptr = 0;
    if(obj != null) {
      if(!obj.swigCMemOwn)
        throw new RuntimeException("Cannot release ownership as memory is not owned");
      ptr = obj.swigCPtr;
      obj.swigCMemOwn = false;
      obj.delete();
    }
    return ptr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        dracoJNI.delete_DracoVectorForFloat(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public DracoVectorForFloat(float[] initialElements) {
    this();
    // Reserves initialElements.length slots first; for example, 4 floats reserve 4 and then append
    // 4 times.
    reserve(initialElements.length);
    for (float element : initialElements) {
      // The primitive float is boxed and routed through add(Float), which increments modCount per
      // element.
      add(element);
    }
  }

  public DracoVectorForFloat(Iterable<Float> initialElements) {
    this();
    for (Float element : initialElements) {
      // A null Float throws NullPointerException in floatValue, leaving earlier elements in place.
      add(element.floatValue());
    }
  }

  public Float get(int index)  {
    return doGet(index);
  }

  public Float set(int index, Float e) {
    // A null e throws during unboxing before any dracoJNI call is made.
    return doSet(index, e.floatValue());
  }

  public boolean add(Float e) {
    // Incremented ahead of the call, so iterators created earlier fail on their next step.
    modCount++;
    doAdd(e.floatValue());
    return true;
  }

  public void add(int index, Float e) {
    modCount++;
    doAdd(index, e.floatValue());
  }

  public Float remove(int index) {
    modCount++;
    return doRemove(index);
  }

  protected void removeRange(int fromIndex, int toIndex) {
    // AbstractList's subList clearing lands here, and the range is removed with one dracoJNI call.
    modCount++;
    doRemoveRange(fromIndex, toIndex);
  }

  public int size() {
    return doSize();
  }

  public int capacity() {
    return doCapacity();
  }

  public void reserve(int n) {
    doReserve(n);
  }

  public DracoVectorForFloat() {
    this(dracoJNI.new_DracoVectorForFloat__SWIG_0(), true);
  }

  public DracoVectorForFloat(DracoVectorForFloat other) {
    // Builds from other's handle; a null other passes 0 with a null reference.
    this(dracoJNI.new_DracoVectorForFloat__SWIG_1(getCPtr(other), other), true);
  }

  public boolean isEmpty() {
    return dracoJNI.DracoVectorForFloat_isEmpty(swigCPtr, this);
  }

  public void clear() {
    dracoJNI.DracoVectorForFloat_clear(swigCPtr, this);
  }

  public DracoVectorForFloat(int count, float value) {
    // Produces count elements equal to value in one call.
    this(dracoJNI.new_DracoVectorForFloat__SWIG_2(count, value), true);
  }

  private int doCapacity() {
    return dracoJNI.DracoVectorForFloat_doCapacity(swigCPtr, this);
  }

  private void doReserve(int n) {
    dracoJNI.DracoVectorForFloat_doReserve(swigCPtr, this, n);
  }

  private int doSize() {
    return dracoJNI.DracoVectorForFloat_doSize(swigCPtr, this);
  }

  private void doAdd(float e) {
    dracoJNI.DracoVectorForFloat_doAdd__SWIG_0(swigCPtr, this, e);
  }

  private void doAdd(int index, float e) {
    dracoJNI.DracoVectorForFloat_doAdd__SWIG_1(swigCPtr, this, index, e);
  }

  private float doRemove(int index) {
    return dracoJNI.DracoVectorForFloat_doRemove(swigCPtr, this, index);
  }

  private float doGet(int index) {
    return dracoJNI.DracoVectorForFloat_doGet(swigCPtr, this, index);
  }

  private float doSet(int index, float e) {
    return dracoJNI.DracoVectorForFloat_doSet(swigCPtr, this, index, e);
  }

  private void doRemoveRange(int fromIndex, int toIndex) {
    dracoJNI.DracoVectorForFloat_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

}
