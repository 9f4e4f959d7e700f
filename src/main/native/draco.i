// SWIG interface for the Java proxies in com.google.draco; the JNI glue is generated from it at
// build time (see pom.xml).
%module draco

%{
#include "DracoWrappers.h"
%}

%include <stdint.i>
%include <arrays_java.i>
%include <std_vector.i>
%include <enums.swg>

%pragma(java) jniclasscode=%{
  static {
    System.loadLibrary("draco_java");
  }
%}

// The proxies take int capacities (doCapacity/doReserve) in place of SWIG 4.1's
// capacity()/reserve(size_type).
%define DRACO_VECTOR(NAME, CTYPE)
%ignore std::vector< CTYPE >::capacity;
%ignore std::vector< CTYPE >::reserve;
%extend std::vector< CTYPE > {
  jint doCapacity() throw (std::out_of_range) {
    return SWIG_VectorSize(self->capacity());
  }
  void doReserve(jint n) throw (std::length_error, std::out_of_range) {
    if (n < 0)
      throw std::out_of_range("vector reserve size must be positive");
    self->reserve(n);
  }
}
%template(NAME) std::vector< CTYPE >;
%enddef

DRACO_VECTOR(DracoByteBuffer, int8_t)
DRACO_VECTOR(DracoVectorForBoolean, bool)
DRACO_VECTOR(DracoVectorForShort, int16_t)
DRACO_VECTOR(DracoVectorForInteger, int)
DRACO_VECTOR(DracoVectorForLong, uint32_t)
DRACO_VECTOR(DracoVectorForFloat, float)
DRACO_VECTOR(DracoVectorForDouble, double)

%include "DracoWrappers.h"
