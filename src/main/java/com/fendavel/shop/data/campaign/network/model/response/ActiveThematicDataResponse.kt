/*
 * Holds a Gson-parsed response whose data describes a theme: name, images, animated background,
 * active flag, component order and font color, next to an optional error. Every field is a
 * nullable var, so a missing key leaves the field null instead of failing the parse. Each level
 * writes out equals and hashCode by hand and compares nested objects through their own overrides.
 * Two responses therefore match only when every field matches, down to the image URLs.
 */
package com.fendavel.shop.data.campaign.network.model.response

import com.google.gson.annotations.SerializedName

class ActiveThematicDataResponse {
  @SerializedName("error")
  var error: Error? = null

  @SerializedName("data")
  var data: Data? = null

  /**
   * This is a plain class, not a data class. Gson fills its fields by reflection, and they start
   * as null.
   */
  class Data {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("name")
    var name: String? = null

    /**
     * A singular property bound to the plural key browse_thematic_images, holding one object
     * rather than a list.
     */
    @SerializedName("browse_thematic_images")
    var browseThematicImage: BrowseThematicImage? = null

    @SerializedName("bg_animated_url")
    var bgAnimatedUrl: String? = null

    /**
     * A missing is_active stays null, and equals treats null as different from false.
     */
    @SerializedName("is_active")
    var isActive: Boolean? = null

    /**
     * Kept as the raw server string; nothing here parses the sequence.
     */
    @SerializedName("component_sequence")
    var componentSequence: String? = null

    @SerializedName("font_color")
    var fontColor: String? = null

    override fun toString(): String {
      return "Data(" +
        "id=$id, " +
        "name=$name, " +
        "browseThematicImage=$browseThematicImage, " +
        "bgAnimatedUrl=$bgAnimatedUrl, " +
        "isActive=$isActive, " +
        "componentSequence=$componentSequence, " +
        "fontColor=$fontColor)"
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (id != other.id) return false
      if (name != other.name) return false
      if (browseThematicImage != other.browseThematicImage) return false
      if (bgAnimatedUrl != other.bgAnimatedUrl) return false
      if (isActive != other.isActive) return false
      if (componentSequence != other.componentSequence) return false
      if (fontColor != other.fontColor) return false
      return true
    }

    /**
     * Folds each field into result with multiplier 31, and a null adds 0. For example, with only
     * id set and its hash h, the result is h multiplied by 31 six times.
     */
    override fun hashCode(): Int {
      var result = id?.hashCode() ?: 0
      result = 31 * result + (name?.hashCode() ?: 0)
      result = 31 * result + (browseThematicImage?.hashCode() ?: 0)
      result = 31 * result + (bgAnimatedUrl?.hashCode() ?: 0)
      result = 31 * result + (isActive?.hashCode() ?: 0)
      result = 31 * result + (componentSequence?.hashCode() ?: 0)
      result = 31 * result + (fontColor?.hashCode() ?: 0)
      return result
    }


    class BrowseThematicImage {
      @SerializedName("id")
      var id: String? = null

      @SerializedName("component")
      var component: String? = null

      @SerializedName("url_large")
      var urlLarge: String? = null

      @SerializedName("url_medium")
      var urlMedium: String? = null

      @SerializedName("url_small")
      var urlSmall: String? = null

      override fun toString(): String {
        return "BrowseThematicImage(" +
            "id=$id, " +
            "component=$component, " +
            "urlLarge=$urlLarge, " +
            "urlMedium=$urlMedium, " +
            "urlSmall=$urlSmall)"
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrowseThematicImage) return false
        if (id != other.id) return false
        if (component != other.component) return false
        if (urlLarge != other.urlLarge) return false
        if (urlMedium != other.urlMedium) return false
        if (urlSmall != other.urlSmall) return false
        return true
      }

      /**
       * Uses the same scheme as Data.hashCode, so images equal under equals get equal hashes.
       */
      override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (component?.hashCode() ?: 0)
        result = 31 * result + (urlLarge?.hashCode() ?: 0)
        result = 31 * result + (urlMedium?.hashCode() ?: 0)
        result = 31 * result + (urlSmall?.hashCode() ?: 0)
        return result
      }

    }
  }

  override fun toString(): String {
    return "ActiveThematicDataResponse(data=$data, error=$error)"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActiveThematicDataResponse) return false

    if (data != other.data) return false
    if (error != other.error) return false

    return true
  }

  /**
   * Combines data first, then error. Both null gives 0; with only error set, the result is the
   * hash of error.
   */
  override fun hashCode(): Int {
    var result = data?.hashCode() ?: 0
    result = 31 * result + (error?.hashCode() ?: 0)
    return result
  }

}
