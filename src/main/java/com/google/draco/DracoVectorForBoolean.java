/*
 * Presents a sequence of booleans, held behind a long handle, as a java.util.List so ordinary
 * collection code can read and edit it. Public List methods unbox their arguments and delegate to
 * private do* methods. Each do* method forwards swigCPtr and this to exactly one dracoJNI call.
 * Most structural mutators raise modCount first, so AbstractList iterators fail fast after those
 * changes. The handle and ownership flag follow the usual scheme, in which delete calls
 * delete_DracoVectorForBoolean at most once.
 */
package com.google.draco;

import java.util.AbstractList;
import java.util.RandomAccess;

public class DracoVectorForBoolean extends AbstractList<Boolean> implements RandomAccess {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected DracoVectorForBoolean(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DracoVectorForBoolean obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Hands the handle to the caller. It throws when the wrapper does not own the handle. Otherwise
   * it drops ownership before delete, so the Java object forgets the pointer without deleting it.
   */
  protected static long swigRelease(DracoVectorForBoolean obj) {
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
        dracoJNI.delete_DracoVectorForBoolean(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public DracoVectorForBoolean(boolean[] initialElements) {
    this();
    // Room for every element is reserved before the appends; for example, a 3-element array
    // reserves 3 and then adds 3 times.
    reserve(initialElements.length);
    for (boolean element : initialElements) {
      // element is autoboxed and goes through add(Boolean), so modCount rises once per element.
      add(element);
    }
  }

  public DracoVectorForBoolean(Iterable<Boolean> initialElements) {
    this();
    for (Boolean element : initialElements) {
      // A null element throws NullPointerException in booleanValue, leaving the vector partly
      // filled.
      add(element.booleanValue());
    }
  }

  public Boolean get(int index)  {
    return doGet(index);
  }

  public Boolean set(int index, Boolean e) {
    // A null e fails during unboxing, before any dracoJNI call. The return value is whatever doSet
    // reports.
    return doSet(index, e.booleanValue());
  }

  public boolean add(Boolean e) {
    // modCount changes before the dracoJNI call, so it has already changed if that call throws.
    modCount++;
    doAdd(e.booleanValue());
    return true;
  }

  public void add(int index, Boolean e) {
    modCount++;
    doAdd(index, e.booleanValue());
  }

  public Boolean remove(int index) {
    modCount++;
    return doRemove(index);
  }

  /**
   * subList(...).clear() from AbstractList reaches removal through here, and the whole range goes
   * in one dracoJNI call instead of one remove per element.
   */
  protected void removeRange(int fromIndex, int toIndex) {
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

  public DracoVectorForBoolean() {
    this(dracoJNI.new_DracoVectorForBoolean__SWIG_0(), true);
  }

  public DracoVectorForBoolean(DracoVectorForBoolean other) {
    // Copies from other's handle; a null other sends handle 0 and a null object.
    this(dracoJNI.new_DracoVectorForBoolean__SWIG_1(getCPtr(other), other), true);
  }

  public boolean isEmpty() {
    return dracoJNI.DracoVectorForBoolean_isEmpty(swigCPtr, this);
  }

  public void clear() {
    dracoJNI.DracoVectorForBoolean_clear(swigCPtr, this);
  }

  public DracoVectorForBoolean(int count, boolean value) {
    // Builds count copies of value in one call rather than count separate appends.
    this(dracoJNI.new_DracoVectorForBoolean__SWIG_2(count, value), true);
  }

  private int doCapacity() {
    return dracoJNI.DracoVectorForBoolean_doCapacity(swigCPtr, this);
  }

  private void doReserve(int n) {
    dracoJNI.DracoVectorForBoolean_doReserve(swigCPtr, this, n);
  }

  private int doSize() {
    return dracoJNI.DracoVectorForBoolean_doSize(swigCPtr, this);
  }

  private void doAdd(boolean e) {
    dracoJNI.DracoVectorForBoolean_doAdd__SWIG_0(swigCPtr, this, e);
  }

  private void doAdd(int index, boolean e) {
    dracoJNI.DracoVectorForBoolean_doAdd__SWIG_1(swigCPtr, this, index, e);
  }

  private boolean doRemove(int index) {
    return dracoJNI.DracoVectorForBoolean_doRemove(swigCPtr, this, index);
  }

  private boolean doGet(int index) {
    return dracoJNI.DracoVectorForBoolean_doGet(swigCPtr, this, index);
  }

  private boolean doSet(int index, boolean e) {
    return dracoJNI.DracoVectorForBoolean_doSet(swigCPtr, this, index, e);
  }

  private void doRemoveRange(int fromIndex, int toIndex) {
    dracoJNI.DracoVectorForBoolean_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

}
