package json

/** The models' name for Gson's field-name annotation. */
typealias JsonKey = com.google.gson.annotations.SerializedName
