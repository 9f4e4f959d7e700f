// The C++ classes behind the Java proxies in com.google.draco, built on the Draco codec.
// draco.i wraps what SWIG sees here; the parts under #ifndef SWIG are for this header alone.
#ifndef DRACO_JAVA_DRACO_WRAPPERS_H_
#define DRACO_JAVA_DRACO_WRAPPERS_H_

#include <cstdint>
#include <memory>
#include <vector>

#ifndef SWIG
#include "draco/compression/decode.h"
#include "draco/compression/encode.h"
#include "draco/mesh/mesh.h"
#include "draco/point_cloud/point_cloud.h"
#endif

class DracoGeometryAttribute {
 public:
  // INVALID and POSITION are Draco's; the rest count on from POSITION.
  enum Type {
    INVALID = draco::GeometryAttribute::INVALID,
    POSITION = draco::GeometryAttribute::POSITION,
    NORMAL,
    COLOR,
    TEX_COORD,
    GENERIC,
    NAMED_ATTRIBUTES_COUNT
  };
};

class DracoStatus {
 public:
  enum Code {
    OK = draco::Status::OK,
    DRACO_ERROR = draco::Status::DRACO_ERROR,
    IO_ERROR = draco::Status::IO_ERROR,
    INVALID_PARAMETER = draco::Status::INVALID_PARAMETER,
    UNSUPPORTED_VERSION = draco::Status::UNSUPPORTED_VERSION,
    UNKNOWN_VERSION = draco::Status::UNKNOWN_VERSION,
    UNSUPPORTED_FEATURE = draco::Status::UNSUPPORTED_FEATURE
  };
  Code code() const { return static_cast<Code>(status_.code()); }
  const char *error_msg() const { return status_.error_msg(); }
#ifndef SWIG
  explicit DracoStatus(const draco::Status &status) : status_(status) {}
#endif
  DracoStatus() {}

 private:
  draco::Status status_;
};

class DracoPointCloud {
 public:
  DracoPointCloud() : pc_(new draco::PointCloud()) {}
  virtual ~DracoPointCloud() {}

  void setNumberOfPoints(uint32_t num_points) { pc_->set_num_points(num_points); }
  uint32_t getNumberOfPoints() const { return pc_->num_points(); }
  int getNumberOfComponents(int attribute_id) const {
    return pc_->attribute(attribute_id)->num_components();
  }

  int addPositions(uint32_t num_points, const std::vector<float> &vector) {
    return AddAttribute(draco::GeometryAttribute::POSITION, draco::DT_FLOAT32, num_points, vector);
  }
  std::vector<float> getPosition(int attribute_id, int point_index) const {
    return GetValues<float>(attribute_id, point_index);
  }
  float getPosition(int attribute_id, int point_index, int component_index) const {
    return GetValues<float>(attribute_id, point_index)[component_index];
  }
  void getPositionSFCT(int attribute_id, int point_index, float tarray[]) const {
    GetValues(attribute_id, point_index, tarray);
  }

  int addNormals(uint32_t num_points, const std::vector<float> &vector) {
    return AddAttribute(draco::GeometryAttribute::NORMAL, draco::DT_FLOAT32, num_points, vector);
  }
  std::vector<float> getNormal(int attribute_id, int point_index) const {
    return GetValues<float>(attribute_id, point_index);
  }
  float getNormal(int attribute_id, int point_index, int component_index) const {
    return GetValues<float>(attribute_id, point_index)[component_index];
  }
  void getNormalSFCT(int attribute_id, int point_index, float tarray[]) const {
    GetValues(attribute_id, point_index, tarray);
  }

  int addTexCoordinates(uint32_t num_points, const std::vector<float> &vector) {
    return AddAttribute(draco::GeometryAttribute::TEX_COORD, draco::DT_FLOAT32, num_points, vector);
  }
  std::vector<float> getTexCoord(int attribute_id, int point_index) const {
    return GetValues<float>(attribute_id, point_index);
  }
  float getTexCoord(int attribute_id, int point_index, int component_index) const {
    return GetValues<float>(attribute_id, point_index)[component_index];
  }
  void getTexCoordSFCT(int attribute_id, int point_index, float tarray[]) const {
    GetValues(attribute_id, point_index, tarray);
  }

  int addColors(uint32_t num_points, const std::vector<float> &vector) {
    return AddAttribute(draco::GeometryAttribute::COLOR, draco::DT_FLOAT32, num_points, vector);
  }
  std::vector<float> getColor(int attribute_id, int point_index) const {
    return GetValues<float>(attribute_id, point_index);
  }
  float getColor(int attribute_id, int point_index, int component_index) const {
    return GetValues<float>(attribute_id, point_index)[component_index];
  }
  void getColorSFCT(int attribute_id, int point_index, float tarray[]) const {
    GetValues(attribute_id, point_index, tarray);
  }

  int addBatchIds(uint32_t num_points, const std::vector<int> &vector) {
    return AddAttribute(draco::GeometryAttribute::GENERIC, draco::DT_INT32, num_points, vector);
  }
  int getBatchId(int attribute_id, int point_index) const {
    return GetValues<int>(attribute_id, point_index)[0];
  }

  int addGenericAttributeValues(uint32_t num_points, const std::vector<int8_t> &buffer) {
    return AddAttribute(draco::GeometryAttribute::GENERIC, draco::DT_INT8, num_points, buffer);
  }
  int addGenericAttributeValues(uint32_t num_points, const std::vector<int16_t> &vector) {
    return AddAttribute(draco::GeometryAttribute::GENERIC, draco::DT_INT16, num_points, vector);
  }
  int addGenericAttributeValues(uint32_t num_points, const std::vector<int> &vector) {
    return AddAttribute(draco::GeometryAttribute::GENERIC, draco::DT_INT32, num_points, vector);
  }
  int addGenericAttributeValues(uint32_t num_points, const std::vector<uint32_t> &vector) {
    return AddAttribute(draco::GeometryAttribute::GENERIC, draco::DT_UINT32, num_points, vector);
  }
  int addGenericAttributeValues(uint32_t num_points, const std::vector<float> &vector) {
    return AddAttribute(draco::GeometryAttribute::GENERIC, draco::DT_FLOAT32, num_points, vector);
  }
  int addGenericAttributeValues(uint32_t num_points, const std::vector<double> &vector) {
    return AddAttribute(draco::GeometryAttribute::GENERIC, draco::DT_FLOAT64, num_points, vector);
  }

  void getGenericAttributeValues(int att_id, int point_index, std::vector<int8_t> &buffer) const {
    buffer = GetValues<int8_t>(att_id, point_index);
  }
  void getGenericAttributeValues(int att_id, int point_index, std::vector<int16_t> &vector) const {
    vector = GetValues<int16_t>(att_id, point_index);
  }
  void getGenericAttributeValues(int att_id, int point_index, std::vector<int> &vector) const {
    vector = GetValues<int>(att_id, point_index);
  }
  void getGenericAttributeValues(int att_id, int point_index, std::vector<uint32_t> &vector) const {
    vector = GetValues<uint32_t>(att_id, point_index);
  }
  void getGenericAttributeValues(int att_id, int point_index, std::vector<float> &vector) const {
    vector = GetValues<float>(att_id, point_index);
  }
  void getGenericAttributeValues(int att_id, int point_index, std::vector<double> &vector) const {
    vector = GetValues<double>(att_id, point_index);
  }

#ifndef SWIG
  draco::PointCloud &pointCloud() const { return *pc_; }
  // Takes the place of this object's geometry, as decoding does.
  void reset(std::unique_ptr<draco::PointCloud> pc) { pc_ = std::move(pc); }

 protected:
  explicit DracoPointCloud(draco::PointCloud *pc) : pc_(pc) {}

 private:
  // Adds an attribute with one value per point; its component count is values / num_points.
  template <typename T>
  int AddAttribute(draco::GeometryAttribute::Type type, draco::DataType data_type,
                   uint32_t num_points, const std::vector<T> &values) {
    if (num_points == 0 || values.empty() || values.size() % num_points != 0) return -1;
    const int num_components = values.size() / num_points;
    draco::GeometryAttribute attribute;
    attribute.Init(type, nullptr, num_components, data_type, false,
                   sizeof(T) * num_components, 0);
    const int id = pc_->AddAttribute(attribute, true, num_points);
    for (uint32_t i = 0; i < num_points; ++i) {
      pc_->attribute(id)->SetAttributeValue(draco::AttributeValueIndex(i),
                                            &values[i * num_components]);
    }
    return id;
  }

  // Writes the point's components, converted to T, through the point's value mapping.
  template <typename T>
  void GetValues(int att_id, int point_index, T *out) const {
    const draco::PointAttribute *attribute = pc_->attribute(att_id);
    attribute->ConvertValue<T>(attribute->mapped_index(draco::PointIndex(point_index)),
                               attribute->num_components(), out);
  }
  template <typename T>
  std::vector<T> GetValues(int att_id, int point_index) const {
    std::vector<T> values(pc_->attribute(att_id)->num_components());
    GetValues(att_id, point_index, values.data());
    return values;
  }

  std::unique_ptr<draco::PointCloud> pc_;
#endif
};

class DracoMesh : public DracoPointCloud {
 public:
  DracoMesh() : DracoPointCloud(new draco::Mesh()) {}

  void addFaceIndices(uint32_t i0, uint32_t i1, uint32_t i2) {
    mesh().AddFace({draco::PointIndex(i0), draco::PointIndex(i1), draco::PointIndex(i2)});
  }
  int getNumFaces() const { return mesh().num_faces(); }
  std::vector<uint32_t> getFace(uint32_t face_index) const {
    std::vector<uint32_t> face(3);
    getFaceSFCT(face_index, face.data());
    return face;
  }
  void getFaceSFCT(uint32_t face_index, unsigned int tarray[]) const {
    const draco::Mesh::Face &face = mesh().face(draco::FaceIndex(face_index));
    for (int i = 0; i < 3; ++i) tarray[i] = face[i].value();
  }

#ifndef SWIG
  draco::Mesh &mesh() const { return static_cast<draco::Mesh &>(pointCloud()); }
#endif
};

class DracoEncoderBuffer {
 public:
  size_t size() const { return buffer_.size(); }
  std::vector<int8_t> byteBuffer() const {
    return std::vector<int8_t>(buffer_.data(), buffer_.data() + buffer_.size());
  }
#ifndef SWIG
  draco::EncoderBuffer *buffer() { return &buffer_; }

 private:
  draco::EncoderBuffer buffer_;
#endif
};

class DracoEncoder {
 public:
  DracoStatus EncodeMeshToBuffer(const DracoMesh &mesh, DracoEncoderBuffer &buffer) {
    return DracoStatus(encoder_.EncodeMeshToBuffer(mesh.mesh(), buffer.buffer()));
  }
  DracoStatus EncodePointCloudToBuffer(const DracoPointCloud &pointcloud,
                                       DracoEncoderBuffer &buffer) {
    return DracoStatus(encoder_.EncodePointCloudToBuffer(pointcloud.pointCloud(), buffer.buffer()));
  }
  void SetSpeedOptions(int encoding_speed, int decoding_speed) {
    encoder_.SetSpeedOptions(encoding_speed, decoding_speed);
  }
  void SetAttributeQuantization(DracoGeometryAttribute::Type type, int bits) {
    encoder_.SetAttributeQuantization(static_cast<draco::GeometryAttribute::Type>(type), bits);
  }
#ifndef SWIG
 private:
  draco::Encoder encoder_;
#endif
};

class DracoDecoder {
 public:
  DracoStatus decodeMesh(const std::vector<int8_t> &inBuffer, DracoMesh &outMesh) {
    draco::DecoderBuffer buffer = Buffer(inBuffer);
    auto decoded = decoder_.DecodeMeshFromBuffer(&buffer);
    if (decoded.ok()) outMesh.reset(std::move(decoded).value());
    return DracoStatus(decoded.status());
  }
  DracoStatus decodePointCloud(const std::vector<int8_t> &inBuffer,
                               DracoPointCloud &outPointCloud) {
    draco::DecoderBuffer buffer = Buffer(inBuffer);
    auto decoded = decoder_.DecodePointCloudFromBuffer(&buffer);
    if (decoded.ok()) outPointCloud.reset(std::move(decoded).value());
    return DracoStatus(decoded.status());
  }
#ifndef SWIG
 private:
  static draco::DecoderBuffer Buffer(const std::vector<int8_t> &bytes) {
    draco::DecoderBuffer buffer;
    buffer.Init(reinterpret_cast<const char *>(bytes.data()), bytes.size());
    return buffer;
  }
  draco::Decoder decoder_;
#endif
};

#endif  // DRACO_JAVA_DRACO_WRAPPERS_H_
