/*
 * Builds, once during class initialization, a sorted map from short URL option keys such as "s" or
 * "rwu" to the ParamSpec entries registered for each, where every spec pairs an ImageParam with a
 * ParamType. The static block runs a look-up-or-insert step per spec against a TreeMap of dq.b_2
 * objects, so specs that share a key are passed to the same object in the order the blocks appear.
 * A final loop turns each stored object into the value kept in a second TreeMap. That map is
 * exposed only as an unmodifiable view through paramsByKey, the class's only member.
 */
package com.google.android.libraries.navigation.internal.imageurl;

import com.google.android.libraries.navigation.internal.aag.dq;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/** Maps each short URL option key to the parameter specs it may stand for; one key can carry several specs. */
final class UrlParamRegistry {
   /**
    * Assigned exactly once, at the end of the static block, so the JVM's class-initialization
    * rules make it fully built before any read of it returns. It wraps a TreeMap, so iteration is
    * in ascending String order ("a", "al", "b", "ba", …). Calling get with an unregistered key
    * yields null, and get(null) throws NullPointerException under natural ordering. put, remove
    * and clear on the view throw UnsupportedOperationException.
    */
   public static final Map<String, List<ParamSpec>> paramsByKey;

   static {
      // Maps each key seen so far to the dq.b_2 object that its specs are passed to. It is a raw
      // map, so values go in unchecked and come back out through casts. Being a TreeMap, it
      // compares whole keys with String.compareTo: a key never matches on a shared prefix, and the
      // loop at the end visits keys in ascending order.
      TreeMap buildersByKey = new TreeMap();
      dq.b_2 sizeBuilder;
      // On this first check the map is still empty, so containsKey("s") is false and the else
      // branch stores a new dq.g() result under "s". Every later block repeats this check. Because
      // of it, a key used twice keeps one object; an unconditional put would replace the first
      // object and drop the spec already passed to it.
      if (buildersByKey.containsKey("s")) {
         sizeBuilder = (dq.b_2)buildersByKey.get("s");
      } else {
         sizeBuilder = dq.g();
         buildersByKey.put("s", sizeBuilder);
      }

      // SIZE is paired with INTEGER and passed to a(...) on the object under "s". The STRETCH
      // block further down passes a second spec to this same object.
      ParamSpec spec = ParamSpec.of(ImageParam.SIZE, ParamType.INTEGER);
      dq.b_2 chained = (dq.b_2)sizeBuilder.a(spec);
      dq.b_2 widthBuilder;
      // "w" is new here, and no other block uses it, so the object created here receives only the
      // WIDTH spec.
      if (buildersByKey.containsKey("w")) {
         widthBuilder = (dq.b_2)buildersByKey.get("w");
      } else {
         widthBuilder = dq.g();
         buildersByKey.put("w", widthBuilder);
      }

      spec = ParamSpec.of(ImageParam.WIDTH, ParamType.INTEGER);
      chained = (dq.b_2)widthBuilder.a(spec);
      dq.b_2 cropBuilder;
      // "c" is created for CROP with a BOOLEAN spec. Much later, the BORDER_COLOR block finds "c"
      // present and passes a PREFIX_HEX spec to this same object.
      if (buildersByKey.containsKey("c")) {
         cropBuilder = (dq.b_2)buildersByKey.get("c");
      } else {
         cropBuilder = dq.g();
         buildersByKey.put("c", cropBuilder);
      }

      spec = ParamSpec.of(ImageParam.CROP, ParamType.BOOLEAN);
      chained = (dq.b_2)cropBuilder.a(spec);
      dq.b_2 downloadBuilder;
      // DOWNLOAD is the only spec under "d". The later keys "dv", "dc" and "df" get objects of
      // their own, because containsKey compares entire strings.
      if (buildersByKey.containsKey("d")) {
         downloadBuilder = (dq.b_2)buildersByKey.get("d");
      } else {
         downloadBuilder = dq.g();
         buildersByKey.put("d", downloadBuilder);
      }

      spec = ParamSpec.of(ImageParam.DOWNLOAD, ParamType.BOOLEAN);
      chained = (dq.b_2)downloadBuilder.a(spec);
      dq.b_2 heightBuilder;
      // HEIGHT creates "h" with an INTEGER spec. The next block adds HTML to the same key, so "h"
      // alone does not identify a single ImageParam.
      if (buildersByKey.containsKey("h")) {
         heightBuilder = (dq.b_2)buildersByKey.get("h");
      } else {
         heightBuilder = dq.g();
         buildersByKey.put("h", heightBuilder);
      }

      spec = ParamSpec.of(ImageParam.HEIGHT, ParamType.INTEGER);
      chained = (dq.b_2)heightBuilder.a(spec);
      dq.b_2 stretchBuilder;
      // Worked case of a repeated key. The SIZE block already put "s", so containsKey("s") is true
      // here and the existing object is fetched. a(...) is then called on it a second time, after
      // SIZE, with the STRETCH spec.
      if (buildersByKey.containsKey("s")) {
         stretchBuilder = (dq.b_2)buildersByKey.get("s");
      } else {
         stretchBuilder = dq.g();
         buildersByKey.put("s", stretchBuilder);
      }

      spec = ParamSpec.of(ImageParam.STRETCH, ParamType.BOOLEAN);
      chained = (dq.b_2)stretchBuilder.a(spec);
      dq.b_2 htmlBuilder;
      // "h" already holds the object made for HEIGHT, so HTML's BOOLEAN spec goes to that object
      // rather than to a new one.
      if (buildersByKey.containsKey("h")) {
         htmlBuilder = (dq.b_2)buildersByKey.get("h");
      } else {
         htmlBuilder = dq.g();
         buildersByKey.put("h", htmlBuilder);
      }

      spec = ParamSpec.of(ImageParam.HTML, ParamType.BOOLEAN);
      chained = (dq.b_2)htmlBuilder.a(spec);
      dq.b_2 smartCropBuilder;
      // "p" is created here for SMART_CROP as BOOLEAN. FOCAL_PLANE later adds an INTEGER spec
      // under the same key.
      if (buildersByKey.containsKey("p")) {
         smartCropBuilder = (dq.b_2)buildersByKey.get("p");
      } else {
         smartCropBuilder = dq.g();
         buildersByKey.put("p", smartCropBuilder);
      }

      spec = ParamSpec.of(ImageParam.SMART_CROP, ParamType.BOOLEAN);
      chained = (dq.b_2)smartCropBuilder.a(spec);
      dq.b_2 smartCropNoClipBuilder;
      // "pp" is a separate entry from "p", even though it starts with the same letter.
      if (buildersByKey.containsKey("pp")) {
         smartCropNoClipBuilder = (dq.b_2)buildersByKey.get("pp");
      } else {
         smartCropNoClipBuilder = dq.g();
         buildersByKey.put("pp", smartCropNoClipBuilder);
      }

      spec = ParamSpec.of(ImageParam.SMART_CROP_NO_CLIP, ParamType.BOOLEAN);
      chained = (dq.b_2)smartCropNoClipBuilder.a(spec);
      dq.b_2 smartCropUseFaceBuilder;
      // "pf" is also distinct from "p" and "pp" and holds only SMART_CROP_USE_FACE.
      if (buildersByKey.containsKey("pf")) {
         smartCropUseFaceBuilder = (dq.b_2)buildersByKey.get("pf");
      } else {
         smartCropUseFaceBuilder = dq.g();
         buildersByKey.put("pf", smartCropUseFaceBuilder);
      }

      spec = ParamSpec.of(ImageParam.SMART_CROP_USE_FACE, ParamType.BOOLEAN);
      chained = (dq.b_2)smartCropUseFaceBuilder.a(spec);
      dq.b_2 centerCropBuilder;
      // CENTER_CROP is the only spec under "n". Each of the many "n"-prefixed keys that follow
      // ("nw", "no", "ns", "nu", "nd", "nc", "ng", "nt0") gets its own object.
      if (buildersByKey.containsKey("n")) {
         centerCropBuilder = (dq.b_2)buildersByKey.get("n");
      } else {
         centerCropBuilder = dq.g();
         buildersByKey.put("n", centerCropBuilder);
      }

      spec = ParamSpec.of(ImageParam.CENTER_CROP, ParamType.BOOLEAN);
      chained = (dq.b_2)centerCropBuilder.a(spec);
      dq.b_2 rotateBuilder;
      // ROTATE creates "r" with an INTEGER spec.
      if (buildersByKey.containsKey("r")) {
         rotateBuilder = (dq.b_2)buildersByKey.get("r");
      } else {
         rotateBuilder = dq.g();
         buildersByKey.put("r", rotateBuilder);
      }

      spec = ParamSpec.of(ImageParam.ROTATE, ParamType.INTEGER);
      chained = (dq.b_2)rotateBuilder.a(spec);
      dq.b_2 skipRefererCheckBuilder;
      // Second use of "r": the ROTATE object is fetched, and SKIP_REFERER_CHECK is passed to it as
      // BOOLEAN. The key therefore ends with two specs of different ParamTypes.
      if (buildersByKey.containsKey("r")) {
         skipRefererCheckBuilder = (dq.b_2)buildersByKey.get("r");
      } else {
         skipRefererCheckBuilder = dq.g();
         buildersByKey.put("r", skipRefererCheckBuilder);
      }

      spec = ParamSpec.of(ImageParam.SKIP_REFERER_CHECK, ParamType.BOOLEAN);
      chained = (dq.b_2)skipRefererCheckBuilder.a(spec);
      dq.b_2 overlayBuilder;
      // "o" is created for OVERLAY with a BOOLEAN spec.
      if (buildersByKey.containsKey("o")) {
         overlayBuilder = (dq.b_2)buildersByKey.get("o");
      } else {
         overlayBuilder = dq.g();
         buildersByKey.put("o", overlayBuilder);
      }

      spec = ParamSpec.of(ImageParam.OVERLAY, ParamType.BOOLEAN);
      chained = (dq.b_2)overlayBuilder.a(spec);
      dq.b_2 objectIdBuilder;
      // "o" is found again, so OBJECT_ID's FIXED_LENGTH_BASE_64 spec is added to the OVERLAY
      // object.
      if (buildersByKey.containsKey("o")) {
         objectIdBuilder = (dq.b_2)buildersByKey.get("o");
      } else {
         objectIdBuilder = dq.g();
         buildersByKey.put("o", objectIdBuilder);
      }

      spec = ParamSpec.of(ImageParam.OBJECT_ID, ParamType.FIXED_LENGTH_BASE_64);
      chained = (dq.b_2)objectIdBuilder.a(spec);
      dq.b_2 frameIdBuilder;
      // FRAME_ID uses the same FIXED_LENGTH_BASE_64 type as OBJECT_ID, but under its own key "j".
      if (buildersByKey.containsKey("j")) {
         frameIdBuilder = (dq.b_2)buildersByKey.get("j");
      } else {
         frameIdBuilder = dq.g();
         buildersByKey.put("j", frameIdBuilder);
      }

      spec = ParamSpec.of(ImageParam.FRAME_ID, ParamType.FIXED_LENGTH_BASE_64);
      chained = (dq.b_2)frameIdBuilder.a(spec);
      dq.b_2 tileXBuilder;
      // TILE_X, TILE_Y and TILE_ZOOM (here and in the next two blocks) each take a single-letter
      // key of their own ("x", "y", "z"), all typed INTEGER.
      if (buildersByKey.containsKey("x")) {
         tileXBuilder = (dq.b_2)buildersByKey.get("x");
      } else {
         tileXBuilder = dq.g();
         buildersByKey.put("x", tileXBuilder);
      }

      spec = ParamSpec.of(ImageParam.TILE_X, ParamType.INTEGER);
      chained = (dq.b_2)tileXBuilder.a(spec);
      dq.b_2 tileYBuilder;
      if (buildersByKey.containsKey("y")) {
         tileYBuilder = (dq.b_2)buildersByKey.get("y");
      } else {
         tileYBuilder = dq.g();
         buildersByKey.put("y", tileYBuilder);
      }

      spec = ParamSpec.of(ImageParam.TILE_Y, ParamType.INTEGER);
      chained = (dq.b_2)tileYBuilder.a(spec);
      dq.b_2 tileZoomBuilder;
      if (buildersByKey.containsKey("z")) {
         tileZoomBuilder = (dq.b_2)buildersByKey.get("z");
      } else {
         tileZoomBuilder = dq.g();
         buildersByKey.put("z", tileZoomBuilder);
      }

      spec = ParamSpec.of(ImageParam.TILE_ZOOM, ParamType.INTEGER);
      chained = (dq.b_2)tileZoomBuilder.a(spec);
      dq.b_2 tileGenerationBuilder;
      // TILE_GENERATION holds "g" alone. FORCE_TILE_GENERATION uses "fg" and PRESERVE_GOOGLE_DATA
      // uses "gd", both separate keys.
      if (buildersByKey.containsKey("g")) {
         tileGenerationBuilder = (dq.b_2)buildersByKey.get("g");
      } else {
         tileGenerationBuilder = dq.g();
         buildersByKey.put("g", tileGenerationBuilder);
      }

      spec = ParamSpec.of(ImageParam.TILE_GENERATION, ParamType.BOOLEAN);
      chained = (dq.b_2)tileGenerationBuilder.a(spec);
      dq.b_2 expirationTimeBuilder;
      // EXPIRATION_TIME is registered as INTEGER under "e".
      if (buildersByKey.containsKey("e")) {
         expirationTimeBuilder = (dq.b_2)buildersByKey.get("e");
      } else {
         expirationTimeBuilder = dq.g();
         buildersByKey.put("e", expirationTimeBuilder);
      }

      spec = ParamSpec.of(ImageParam.EXPIRATION_TIME, ParamType.INTEGER);
      chained = (dq.b_2)expirationTimeBuilder.a(spec);
      dq.b_2 imageFilterBuilder;
      // IMAGE_FILTER is the first spec typed STRING. "f" stays distinct from "fh", "fv", "fg",
      // "ft", "fo" and "fm" below.
      if (buildersByKey.containsKey("f")) {
         imageFilterBuilder = (dq.b_2)buildersByKey.get("f");
      } else {
         imageFilterBuilder = dq.g();
         buildersByKey.put("f", imageFilterBuilder);
      }

      spec = ParamSpec.of(ImageParam.IMAGE_FILTER, ParamType.STRING);
      chained = (dq.b_2)imageFilterBuilder.a(spec);
      dq.b_2 killAnimationBuilder;
      // "k" is created for KILL_ANIMATION (BOOLEAN). FOCUS_BLUR later adds an INTEGER spec under
      // it.
      if (buildersByKey.containsKey("k")) {
         killAnimationBuilder = (dq.b_2)buildersByKey.get("k");
      } else {
         killAnimationBuilder = dq.g();
         buildersByKey.put("k", killAnimationBuilder);
      }

      spec = ParamSpec.of(ImageParam.KILL_ANIMATION, ParamType.BOOLEAN);
      chained = (dq.b_2)killAnimationBuilder.a(spec);
      dq.b_2 unfilteredBuilder;
      // "u" gets UNFILTERED alone. The next block's "ut" is a separate key.
      if (buildersByKey.containsKey("u")) {
         unfilteredBuilder = (dq.b_2)buildersByKey.get("u");
      } else {
         unfilteredBuilder = dq.g();
         buildersByKey.put("u", unfilteredBuilder);
      }

      spec = ParamSpec.of(ImageParam.UNFILTERED, ParamType.BOOLEAN);
      chained = (dq.b_2)unfilteredBuilder.a(spec);
      dq.b_2 unfilteredWithTransformsBuilder;
      if (buildersByKey.containsKey("ut")) {
         unfilteredWithTransformsBuilder = (dq.b_2)buildersByKey.get("ut");
      } else {
         unfilteredWithTransformsBuilder = dq.g();
         buildersByKey.put("ut", unfilteredWithTransformsBuilder);
      }

      spec = ParamSpec.of(ImageParam.UNFILTERED_WITH_TRANSFORMS, ParamType.BOOLEAN);
      chained = (dq.b_2)unfilteredWithTransformsBuilder.a(spec);
      dq.b_2 includeMetadataBuilder;
      // INCLUDE_METADATA holds "i". "ip", "il", "ic", "id" and "iv" later are each their own
      // entry.
      if (buildersByKey.containsKey("i")) {
         includeMetadataBuilder = (dq.b_2)buildersByKey.get("i");
      } else {
         includeMetadataBuilder = dq.g();
         buildersByKey.put("i", includeMetadataBuilder);
      }

      spec = ParamSpec.of(ImageParam.INCLUDE_METADATA, ParamType.BOOLEAN);
      chained = (dq.b_2)includeMetadataBuilder.a(spec);
      dq.b_2 esPortraitApprovedOnlyBuilder;
      // "a" is created for ES_PORTRAIT_APPROVED_ONLY (BOOLEAN). SELECT_FRAME_NUMBER later reuses
      // it with INTEGER.
      if (buildersByKey.containsKey("a")) {
         esPortraitApprovedOnlyBuilder = (dq.b_2)buildersByKey.get("a");
      } else {
         esPortraitApprovedOnlyBuilder = dq.g();
         buildersByKey.put("a", esPortraitApprovedOnlyBuilder);
      }

      spec = ParamSpec.of(ImageParam.ES_PORTRAIT_APPROVED_ONLY, ParamType.BOOLEAN);
      chained = (dq.b_2)esPortraitApprovedOnlyBuilder.a(spec);
      dq.b_2 bypassTakedownBuilder;
      // "b" is created here for BYPASS_TAKEDOWN with a BOOLEAN spec.
      if (buildersByKey.containsKey("b")) {
         bypassTakedownBuilder = (dq.b_2)buildersByKey.get("b");
      } else {
         bypassTakedownBuilder = dq.g();
         buildersByKey.put("b", bypassTakedownBuilder);
      }

      spec = ParamSpec.of(ImageParam.BYPASS_TAKEDOWN, ParamType.BOOLEAN);
      chained = (dq.b_2)bypassTakedownBuilder.a(spec);
      dq.b_2 borderSizeBuilder;
      // "b" is already present from the block just above, so BORDER_SIZE's INTEGER spec joins
      // BYPASS_TAKEDOWN on the same object.
      if (buildersByKey.containsKey("b")) {
         borderSizeBuilder = (dq.b_2)buildersByKey.get("b");
      } else {
         borderSizeBuilder = dq.g();
         buildersByKey.put("b", borderSizeBuilder);
      }

      spec = ParamSpec.of(ImageParam.BORDER_SIZE, ParamType.INTEGER);
      chained = (dq.b_2)borderSizeBuilder.a(spec);
      dq.b_2 borderColorBuilder;
      // Reuse does not need the blocks to be adjacent. "c" was put by CROP many blocks earlier, so
      // this lookup finds it.
      if (buildersByKey.containsKey("c")) {
         borderColorBuilder = (dq.b_2)buildersByKey.get("c");
      } else {
         borderColorBuilder = dq.g();
         buildersByKey.put("c", borderColorBuilder);
      }

      // PREFIX_HEX first appears here. BACKGROUND_COLOR, PAD_COLOR and SUBSTITUTION_COLOR use it
      // later, each under its own key.
      spec = ParamSpec.of(ImageParam.BORDER_COLOR, ParamType.PREFIX_HEX);
      chained = (dq.b_2)borderColorBuilder.a(spec);
      dq.b_2 queryStringBuilder;
      // QUERY_STRING is typed STRING under "q", the only key starting with that letter.
      if (buildersByKey.containsKey("q")) {
         queryStringBuilder = (dq.b_2)buildersByKey.get("q");
      } else {
         queryStringBuilder = dq.g();
         buildersByKey.put("q", queryStringBuilder);
      }

      spec = ParamSpec.of(ImageParam.QUERY_STRING, ParamType.STRING);
      chained = (dq.b_2)queryStringBuilder.a(spec);
      dq.b_2 horizontalFlipBuilder;
      // HORIZONTAL_FLIP and, next, VERTICAL_FLIP take "fh" and "fv", each as a single BOOLEAN
      // spec.
      if (buildersByKey.containsKey("fh")) {
         horizontalFlipBuilder = (dq.b_2)buildersByKey.get("fh");
      } else {
         horizontalFlipBuilder = dq.g();
         buildersByKey.put("fh", horizontalFlipBuilder);
      }

      spec = ParamSpec.of(ImageParam.HORIZONTAL_FLIP, ParamType.BOOLEAN);
      chained = (dq.b_2)horizontalFlipBuilder.a(spec);
      dq.b_2 verticalFlipBuilder;
      if (buildersByKey.containsKey("fv")) {
         verticalFlipBuilder = (dq.b_2)buildersByKey.get("fv");
      } else {
         verticalFlipBuilder = dq.g();
         buildersByKey.put("fv", verticalFlipBuilder);
      }

      spec = ParamSpec.of(ImageParam.VERTICAL_FLIP, ParamType.BOOLEAN);
      chained = (dq.b_2)verticalFlipBuilder.a(spec);
      dq.b_2 forceTileGenerationBuilder;
      // "fg" is distinct from "g", which TILE_GENERATION holds.
      if (buildersByKey.containsKey("fg")) {
         forceTileGenerationBuilder = (dq.b_2)buildersByKey.get("fg");
      } else {
         forceTileGenerationBuilder = dq.g();
         buildersByKey.put("fg", forceTileGenerationBuilder);
      }

      spec = ParamSpec.of(ImageParam.FORCE_TILE_GENERATION, ParamType.BOOLEAN);
      chained = (dq.b_2)forceTileGenerationBuilder.a(spec);
      dq.b_2 imageCropBuilder;
      // IMAGE_CROP takes "ci", not "c", so it does not join CROP and BORDER_COLOR.
      if (buildersByKey.containsKey("ci")) {
         imageCropBuilder = (dq.b_2)buildersByKey.get("ci");
      } else {
         imageCropBuilder = dq.g();
         buildersByKey.put("ci", imageCropBuilder);
      }

      spec = ParamSpec.of(ImageParam.IMAGE_CROP, ParamType.BOOLEAN);
      chained = (dq.b_2)imageCropBuilder.a(spec);
      dq.b_2 requestWebpBuilder;
      // "rw", "rwu" and "rwa" (this block and the next two) are three separate keys. In the final
      // sorted map they come in the order "rw", "rwa", "rwu".
      if (buildersByKey.containsKey("rw")) {
         requestWebpBuilder = (dq.b_2)buildersByKey.get("rw");
      } else {
         requestWebpBuilder = dq.g();
         buildersByKey.put("rw", requestWebpBuilder);
      }

      spec = ParamSpec.of(ImageParam.REQUEST_WEBP, ParamType.BOOLEAN);
      chained = (dq.b_2)requestWebpBuilder.a(spec);
      dq.b_2 requestWebpUnlessMaybeTransparentBuilder;
      if (buildersByKey.containsKey("rwu")) {
         requestWebpUnlessMaybeTransparentBuilder = (dq.b_2)buildersByKey.get("rwu");
      } else {
         requestWebpUnlessMaybeTransparentBuilder = dq.g();
         buildersByKey.put("rwu", requestWebpUnlessMaybeTransparentBuilder);
      }

      spec = ParamSpec.of(ImageParam.REQUEST_WEBP_UNLESS_MAYBE_TRANSPARENT, ParamType.BOOLEAN);
      chained = (dq.b_2)requestWebpUnlessMaybeTransparentBuilder.a(spec);
      dq.b_2 requestAnimatedWebpBuilder;
      if (buildersByKey.containsKey("rwa")) {
         requestAnimatedWebpBuilder = (dq.b_2)buildersByKey.get("rwa");
      } else {
         requestAnimatedWebpBuilder = dq.g();
         buildersByKey.put("rwa", requestAnimatedWebpBuilder);
      }

      spec = ParamSpec.of(ImageParam.REQUEST_ANIMATED_WEBP, ParamType.BOOLEAN);
      chained = (dq.b_2)requestAnimatedWebpBuilder.a(spec);
      dq.b_2 noWebpBuilder;
      // NO_WEBP is the only spec under "nw".
      if (buildersByKey.containsKey("nw")) {
         noWebpBuilder = (dq.b_2)buildersByKey.get("nw");
      } else {
         noWebpBuilder = dq.g();
         buildersByKey.put("nw", noWebpBuilder);
      }

      spec = ParamSpec.of(ImageParam.NO_WEBP, ParamType.BOOLEAN);
      chained = (dq.b_2)noWebpBuilder.a(spec);
      dq.b_2 requestH264Builder;
      // REQUEST_H264 takes "rh". The later "rj", "rp", "rg" and "rf" are separate keys too.
      if (buildersByKey.containsKey("rh")) {
         requestH264Builder = (dq.b_2)buildersByKey.get("rh");
      } else {
         requestH264Builder = dq.g();
         buildersByKey.put("rh", requestH264Builder);
      }

      spec = ParamSpec.of(ImageParam.REQUEST_H264, ParamType.BOOLEAN);
      chained = (dq.b_2)requestH264Builder.a(spec);
      dq.b_2 noOverlayBuilder;
      // NO_OVERLAY ("no") and, next, NO_SILHOUETTE ("ns") each hold one BOOLEAN spec.
      if (buildersByKey.containsKey("no")) {
         noOverlayBuilder = (dq.b_2)buildersByKey.get("no");
      } else {
         noOverlayBuilder = dq.g();
         buildersByKey.put("no", noOverlayBuilder);
      }

      spec = ParamSpec.of(ImageParam.NO_OVERLAY, ParamType.BOOLEAN);
      chained = (dq.b_2)noOverlayBuilder.a(spec);
      dq.b_2 noSilhouetteBuilder;
      if (buildersByKey.containsKey("ns")) {
         noSilhouetteBuilder = (dq.b_2)buildersByKey.get("ns");
      } else {
         noSilhouetteBuilder = dq.g();
         buildersByKey.put("ns", noSilhouetteBuilder);
      }

      spec = ParamSpec.of(ImageParam.NO_SILHOUETTE, ParamType.BOOLEAN);
      chained = (dq.b_2)noSilhouetteBuilder.a(spec);
      dq.b_2 focusBlurBuilder;
      // "k" was created by KILL_ANIMATION, so FOCUS_BLUR's INTEGER spec is added to that object.
      if (buildersByKey.containsKey("k")) {
         focusBlurBuilder = (dq.b_2)buildersByKey.get("k");
      } else {
         focusBlurBuilder = dq.g();
         buildersByKey.put("k", focusBlurBuilder);
      }

      spec = ParamSpec.of(ImageParam.FOCUS_BLUR, ParamType.INTEGER);
      chained = (dq.b_2)focusBlurBuilder.a(spec);
      dq.b_2 focalPlaneBuilder;
      // "p" already exists from SMART_CROP, so FOCAL_PLANE is the second spec passed to that
      // object.
      if (buildersByKey.containsKey("p")) {
         focalPlaneBuilder = (dq.b_2)buildersByKey.get("p");
      } else {
         focalPlaneBuilder = dq.g();
         buildersByKey.put("p", focalPlaneBuilder);
      }

      spec = ParamSpec.of(ImageParam.FOCAL_PLANE, ParamType.INTEGER);
      chained = (dq.b_2)focalPlaneBuilder.a(spec);
      dq.b_2 qualityLevelBuilder;
      // QUALITY_LEVEL holds "l" alone. "lf" and "lo" are separate later entries.
      if (buildersByKey.containsKey("l")) {
         qualityLevelBuilder = (dq.b_2)buildersByKey.get("l");
      } else {
         qualityLevelBuilder = dq.g();
         buildersByKey.put("l", qualityLevelBuilder);
      }

      spec = ParamSpec.of(ImageParam.QUALITY_LEVEL, ParamType.INTEGER);
      chained = (dq.b_2)qualityLevelBuilder.a(spec);
      dq.b_2 qualityBucketBuilder;
      // QUALITY_BUCKET is INTEGER under "v". The "v"-prefixed video keys further down each stay
      // separate.
      if (buildersByKey.containsKey("v")) {
         qualityBucketBuilder = (dq.b_2)buildersByKey.get("v");
      } else {
         qualityBucketBuilder = dq.g();
         buildersByKey.put("v", qualityBucketBuilder);
      }

      spec = ParamSpec.of(ImageParam.QUALITY_BUCKET, ParamType.INTEGER);
      chained = (dq.b_2)qualityBucketBuilder.a(spec);
      dq.b_2 noUpscaleBuilder;
      // NO_UPSCALE under "nu" is one more distinct "n"-prefixed key.
      if (buildersByKey.containsKey("nu")) {
         noUpscaleBuilder = (dq.b_2)buildersByKey.get("nu");
      } else {
         noUpscaleBuilder = dq.g();
         buildersByKey.put("nu", noUpscaleBuilder);
      }

      spec = ParamSpec.of(ImageParam.NO_UPSCALE, ParamType.BOOLEAN);
      chained = (dq.b_2)noUpscaleBuilder.a(spec);
      dq.b_2 forceTransformationBuilder;
      // FORCE_TRANSFORMATION takes "ft".
      if (buildersByKey.containsKey("ft")) {
         forceTransformationBuilder = (dq.b_2)buildersByKey.get("ft");
      } else {
         forceTransformationBuilder = dq.g();
         buildersByKey.put("ft", forceTransformationBuilder);
      }

      spec = ParamSpec.of(ImageParam.FORCE_TRANSFORMATION, ParamType.BOOLEAN);
      chained = (dq.b_2)forceTransformationBuilder.a(spec);
      dq.b_2 circleCropBuilder;
      // CIRCLE_CROP takes "cc". "ci", "cp" and "cv" are its distinct neighbours among the "c"
      // keys.
      if (buildersByKey.containsKey("cc")) {
         circleCropBuilder = (dq.b_2)buildersByKey.get("cc");
      } else {
         circleCropBuilder = dq.g();
         buildersByKey.put("cc", circleCropBuilder);
      }

      spec = ParamSpec.of(ImageParam.CIRCLE_CROP, ParamType.BOOLEAN);
      chained = (dq.b_2)circleCropBuilder.a(spec);
      dq.b_2 noDefaultImageBuilder;
      // NO_DEFAULT_IMAGE takes "nd".
      if (buildersByKey.containsKey("nd")) {
         noDefaultImageBuilder = (dq.b_2)buildersByKey.get("nd");
      } else {
         noDefaultImageBuilder = dq.g();
         buildersByKey.put("nd", noDefaultImageBuilder);
      }

      spec = ParamSpec.of(ImageParam.NO_DEFAULT_IMAGE, ParamType.BOOLEAN);
      chained = (dq.b_2)noDefaultImageBuilder.a(spec);
      dq.b_2 includePublicMetadataBuilder;
      // INCLUDE_PUBLIC_METADATA takes "ip", apart from "i" and INCLUDE_METADATA.
      if (buildersByKey.containsKey("ip")) {
         includePublicMetadataBuilder = (dq.b_2)buildersByKey.get("ip");
      } else {
         includePublicMetadataBuilder = dq.g();
         buildersByKey.put("ip", includePublicMetadataBuilder);
      }

      spec = ParamSpec.of(ImageParam.INCLUDE_PUBLIC_METADATA, ParamType.BOOLEAN);
      chained = (dq.b_2)includePublicMetadataBuilder.a(spec);
      dq.b_2 noCorrectExifOrientationBuilder;
      // NO_CORRECT_EXIF_ORIENTATION takes "nc".
      if (buildersByKey.containsKey("nc")) {
         noCorrectExifOrientationBuilder = (dq.b_2)buildersByKey.get("nc");
      } else {
         noCorrectExifOrientationBuilder = dq.g();
         buildersByKey.put("nc", noCorrectExifOrientationBuilder);
      }

      spec = ParamSpec.of(ImageParam.NO_CORRECT_EXIF_ORIENTATION, ParamType.BOOLEAN);
      chained = (dq.b_2)noCorrectExifOrientationBuilder.a(spec);
      dq.b_2 selectFrameNumberBuilder;
      // "a" was put by ES_PORTRAIT_APPROVED_ONLY, so after this block a(...) has been called on
      // that object twice: first with BOOLEAN, then with INTEGER. "a" is the last of the nine keys
      // here that receive two specs each.
      if (buildersByKey.containsKey("a")) {
         selectFrameNumberBuilder = (dq.b_2)buildersByKey.get("a");
      } else {
         selectFrameNumberBuilder = dq.g();
         buildersByKey.put("a", selectFrameNumberBuilder);
      }

      spec = ParamSpec.of(ImageParam.SELECT_FRAME_NUMBER, ParamType.INTEGER);
      chained = (dq.b_2)selectFrameNumberBuilder.a(spec);
      dq.b_2 requestJpegBuilder;
      // REQUEST_JPEG, REQUEST_PNG and REQUEST_GIF (this and the next two blocks) take "rj", "rp"
      // and "rg".
      if (buildersByKey.containsKey("rj")) {
         requestJpegBuilder = (dq.b_2)buildersByKey.get("rj");
      } else {
         requestJpegBuilder = dq.g();
         buildersByKey.put("rj", requestJpegBuilder);
      }

      spec = ParamSpec.of(ImageParam.REQUEST_JPEG, ParamType.BOOLEAN);
      chained = (dq.b_2)requestJpegBuilder.a(spec);
      dq.b_2 requestPngBuilder;
      if (buildersByKey.containsKey("rp")) {
         requestPngBuilder = (dq.b_2)buildersByKey.get("rp");
      } else {
         requestPngBuilder = dq.g();
         buildersByKey.put("rp", requestPngBuilder);
      }

      spec = ParamSpec.of(ImageParam.REQUEST_PNG, ParamType.BOOLEAN);
      chained = (dq.b_2)requestPngBuilder.a(spec);
      dq.b_2 requestGifBuilder;
      if (buildersByKey.containsKey("rg")) {
         requestGifBuilder = (dq.b_2)buildersByKey.get("rg");
      } else {
         requestGifBuilder = dq.g();
         buildersByKey.put("rg", requestGifBuilder);
      }

      spec = ParamSpec.of(ImageParam.REQUEST_GIF, ParamType.BOOLEAN);
      chained = (dq.b_2)requestGifBuilder.a(spec);
      dq.b_2 padBuilder;
      // PAD and, next, PRESERVE_ASPECT_RATIO take "pd" and "pa", separate from "p".
      if (buildersByKey.containsKey("pd")) {
         padBuilder = (dq.b_2)buildersByKey.get("pd");
      } else {
         padBuilder = dq.g();
         buildersByKey.put("pd", padBuilder);
      }

      spec = ParamSpec.of(ImageParam.PAD, ParamType.BOOLEAN);
      chained = (dq.b_2)padBuilder.a(spec);
      dq.b_2 preserveAspectRatioBuilder;
      if (buildersByKey.containsKey("pa")) {
         preserveAspectRatioBuilder = (dq.b_2)buildersByKey.get("pa");
      } else {
         preserveAspectRatioBuilder = dq.g();
         buildersByKey.put("pa", preserveAspectRatioBuilder);
      }

      spec = ParamSpec.of(ImageParam.PRESERVE_ASPECT_RATIO, ParamType.BOOLEAN);
      chained = (dq.b_2)preserveAspectRatioBuilder.a(spec);
      dq.b_2 videoFormatBuilder;
      // VIDEO_FORMAT is INTEGER under "m". "mv", "mo", "mm" and "md" later are separate keys.
      if (buildersByKey.containsKey("m")) {
         videoFormatBuilder = (dq.b_2)buildersByKey.get("m");
      } else {
         videoFormatBuilder = dq.g();
         buildersByKey.put("m", videoFormatBuilder);
      }

      spec = ParamSpec.of(ImageParam.VIDEO_FORMAT, ParamType.INTEGER);
      chained = (dq.b_2)videoFormatBuilder.a(spec);
      dq.b_2 videoBeginBuilder;
      // VIDEO_BEGIN is the first spec typed LONG. VIDEO_LENGTH in the next block and IMAGE_VERSION
      // later are the others.
      if (buildersByKey.containsKey("vb")) {
         videoBeginBuilder = (dq.b_2)buildersByKey.get("vb");
      } else {
         videoBeginBuilder = dq.g();
         buildersByKey.put("vb", videoBeginBuilder);
      }

      spec = ParamSpec.of(ImageParam.VIDEO_BEGIN, ParamType.LONG);
      chained = (dq.b_2)videoBeginBuilder.a(spec);
      dq.b_2 videoLengthBuilder;
      if (buildersByKey.containsKey("vl")) {
         videoLengthBuilder = (dq.b_2)buildersByKey.get("vl");
      } else {
         videoLengthBuilder = dq.g();
         buildersByKey.put("vl", videoLengthBuilder);
      }

      spec = ParamSpec.of(ImageParam.VIDEO_LENGTH, ParamType.LONG);
      chained = (dq.b_2)videoLengthBuilder.a(spec);
      dq.b_2 looseFaceCropBuilder;
      // LOOSE_FACE_CROP takes "lf".
      if (buildersByKey.containsKey("lf")) {
         looseFaceCropBuilder = (dq.b_2)buildersByKey.get("lf");
      } else {
         looseFaceCropBuilder = dq.g();
         buildersByKey.put("lf", looseFaceCropBuilder);
      }

      spec = ParamSpec.of(ImageParam.LOOSE_FACE_CROP, ParamType.BOOLEAN);
      chained = (dq.b_2)looseFaceCropBuilder.a(spec);
      dq.b_2 matchVersionBuilder;
      // MATCH_VERSION takes "mv".
      if (buildersByKey.containsKey("mv")) {
         matchVersionBuilder = (dq.b_2)buildersByKey.get("mv");
      } else {
         matchVersionBuilder = dq.g();
         buildersByKey.put("mv", matchVersionBuilder);
      }

      spec = ParamSpec.of(ImageParam.MATCH_VERSION, ParamType.BOOLEAN);
      chained = (dq.b_2)matchVersionBuilder.a(spec);
      dq.b_2 imageDigestBuilder;
      // IMAGE_DIGEST takes "id".
      if (buildersByKey.containsKey("id")) {
         imageDigestBuilder = (dq.b_2)buildersByKey.get("id");
      } else {
         imageDigestBuilder = dq.g();
         buildersByKey.put("id", imageDigestBuilder);
      }

      spec = ParamSpec.of(ImageParam.IMAGE_DIGEST, ParamType.BOOLEAN);
      chained = (dq.b_2)imageDigestBuilder.a(spec);
      dq.b_2 autoloopBuilder;
      // "al" sorts between "a" and "b" in the final map, because TreeMap orders by character.
      if (buildersByKey.containsKey("al")) {
         autoloopBuilder = (dq.b_2)buildersByKey.get("al");
      } else {
         autoloopBuilder = dq.g();
         buildersByKey.put("al", autoloopBuilder);
      }

      spec = ParamSpec.of(ImageParam.AUTOLOOP, ParamType.BOOLEAN);
      chained = (dq.b_2)autoloopBuilder.a(spec);
      dq.b_2 internalClientBuilder;
      // INTERNAL_CLIENT is INTEGER under "ic".
      if (buildersByKey.containsKey("ic")) {
         internalClientBuilder = (dq.b_2)buildersByKey.get("ic");
      } else {
         internalClientBuilder = dq.g();
         buildersByKey.put("ic", internalClientBuilder);
      }

      spec = ParamSpec.of(ImageParam.INTERNAL_CLIENT, ParamType.INTEGER);
      chained = (dq.b_2)internalClientBuilder.a(spec);
      dq.b_2 tilePyramidAsProtoBuilder;
      // TILE_PYRAMID_AS_PROTO takes "pg".
      if (buildersByKey.containsKey("pg")) {
         tilePyramidAsProtoBuilder = (dq.b_2)buildersByKey.get("pg");
      } else {
         tilePyramidAsProtoBuilder = dq.g();
         buildersByKey.put("pg", tilePyramidAsProtoBuilder);
      }

      spec = ParamSpec.of(ImageParam.TILE_PYRAMID_AS_PROTO, ParamType.BOOLEAN);
      chained = (dq.b_2)tilePyramidAsProtoBuilder.a(spec);
      dq.b_2 monogramBuilder;
      // MONOGRAM takes "mo". FORCE_MONOGRAM and MONOGRAM_DOGFOOD use "fm" and "md".
      if (buildersByKey.containsKey("mo")) {
         monogramBuilder = (dq.b_2)buildersByKey.get("mo");
      } else {
         monogramBuilder = dq.g();
         buildersByKey.put("mo", monogramBuilder);
      }

      spec = ParamSpec.of(ImageParam.MONOGRAM, ParamType.BOOLEAN);
      chained = (dq.b_2)monogramBuilder.a(spec);
      dq.b_2 versionedTokenBuilder;
      // "nt0" is the only key with a digit and the only three-character key outside the "rw"
      // family. It is still compared as a plain string.
      if (buildersByKey.containsKey("nt0")) {
         versionedTokenBuilder = (dq.b_2)buildersByKey.get("nt0");
      } else {
         versionedTokenBuilder = dq.g();
         buildersByKey.put("nt0", versionedTokenBuilder);
      }

      spec = ParamSpec.of(ImageParam.VERSIONED_TOKEN, ParamType.STRING);
      chained = (dq.b_2)versionedTokenBuilder.a(spec);
      dq.b_2 imageVersionBuilder;
      // IMAGE_VERSION is typed LONG under "iv".
      if (buildersByKey.containsKey("iv")) {
         imageVersionBuilder = (dq.b_2)buildersByKey.get("iv");
      } else {
         imageVersionBuilder = dq.g();
         buildersByKey.put("iv", imageVersionBuilder);
      }

      spec = ParamSpec.of(ImageParam.IMAGE_VERSION, ParamType.LONG);
      chained = (dq.b_2)imageVersionBuilder.a(spec);
      dq.b_2 pitchDegreesBuilder;
      // PITCH_DEGREES begins the only run of FLOAT specs. "pi", "ya", "ro" and "fo" each hold one.
      if (buildersByKey.containsKey("pi")) {
         pitchDegreesBuilder = (dq.b_2)buildersByKey.get("pi");
      } else {
         pitchDegreesBuilder = dq.g();
         buildersByKey.put("pi", pitchDegreesBuilder);
      }

      spec = ParamSpec.of(ImageParam.PITCH_DEGREES, ParamType.FLOAT);
      chained = (dq.b_2)pitchDegreesBuilder.a(spec);
      dq.b_2 yawDegreesBuilder;
      if (buildersByKey.containsKey("ya")) {
         yawDegreesBuilder = (dq.b_2)buildersByKey.get("ya");
      } else {
         yawDegreesBuilder = dq.g();
         buildersByKey.put("ya", yawDegreesBuilder);
      }

      spec = ParamSpec.of(ImageParam.YAW_DEGREES, ParamType.FLOAT);
      chained = (dq.b_2)yawDegreesBuilder.a(spec);
      dq.b_2 rollDegreesBuilder;
      if (buildersByKey.containsKey("ro")) {
         rollDegreesBuilder = (dq.b_2)buildersByKey.get("ro");
      } else {
         rollDegreesBuilder = dq.g();
         buildersByKey.put("ro", rollDegreesBuilder);
      }

      spec = ParamSpec.of(ImageParam.ROLL_DEGREES, ParamType.FLOAT);
      chained = (dq.b_2)rollDegreesBuilder.a(spec);
      dq.b_2 fovDegreesBuilder;
      if (buildersByKey.containsKey("fo")) {
         fovDegreesBuilder = (dq.b_2)buildersByKey.get("fo");
      } else {
         fovDegreesBuilder = dq.g();
         buildersByKey.put("fo", fovDegreesBuilder);
      }

      spec = ParamSpec.of(ImageParam.FOV_DEGREES, ParamType.FLOAT);
      chained = (dq.b_2)fovDegreesBuilder.a(spec);
      dq.b_2 detectFacesBuilder;
      // DETECT_FACES takes "df".
      if (buildersByKey.containsKey("df")) {
         detectFacesBuilder = (dq.b_2)buildersByKey.get("df");
      } else {
         detectFacesBuilder = dq.g();
         buildersByKey.put("df", detectFacesBuilder);
      }

      spec = ParamSpec.of(ImageParam.DETECT_FACES, ParamType.BOOLEAN);
      chained = (dq.b_2)detectFacesBuilder.a(spec);
      dq.b_2 videoMultiFormatBuilder;
      // VIDEO_MULTI_FORMAT is typed STRING under "mm".
      if (buildersByKey.containsKey("mm")) {
         videoMultiFormatBuilder = (dq.b_2)buildersByKey.get("mm");
      } else {
         videoMultiFormatBuilder = dq.g();
         buildersByKey.put("mm", videoMultiFormatBuilder);
      }

      spec = ParamSpec.of(ImageParam.VIDEO_MULTI_FORMAT, ParamType.STRING);
      chained = (dq.b_2)videoMultiFormatBuilder.a(spec);
      dq.b_2 stripGoogleDataBuilder;
      // STRIP_GOOGLE_DATA ("sg") and PRESERVE_GOOGLE_DATA ("gd") sit under different keys.
      if (buildersByKey.containsKey("sg")) {
         stripGoogleDataBuilder = (dq.b_2)buildersByKey.get("sg");
      } else {
         stripGoogleDataBuilder = dq.g();
         buildersByKey.put("sg", stripGoogleDataBuilder);
      }

      spec = ParamSpec.of(ImageParam.STRIP_GOOGLE_DATA, ParamType.BOOLEAN);
      chained = (dq.b_2)stripGoogleDataBuilder.a(spec);
      dq.b_2 preserveGoogleDataBuilder;
      if (buildersByKey.containsKey("gd")) {
         preserveGoogleDataBuilder = (dq.b_2)buildersByKey.get("gd");
      } else {
         preserveGoogleDataBuilder = dq.g();
         buildersByKey.put("gd", preserveGoogleDataBuilder);
      }

      spec = ParamSpec.of(ImageParam.PRESERVE_GOOGLE_DATA, ParamType.BOOLEAN);
      chained = (dq.b_2)preserveGoogleDataBuilder.a(spec);
      dq.b_2 forceMonogramBuilder;
      // FORCE_MONOGRAM takes "fm".
      if (buildersByKey.containsKey("fm")) {
         forceMonogramBuilder = (dq.b_2)buildersByKey.get("fm");
      } else {
         forceMonogramBuilder = dq.g();
         buildersByKey.put("fm", forceMonogramBuilder);
      }

      spec = ParamSpec.of(ImageParam.FORCE_MONOGRAM, ParamType.BOOLEAN);
      chained = (dq.b_2)forceMonogramBuilder.a(spec);
      dq.b_2 badgeBuilder;
      // BADGE is INTEGER under "ba". BORDER_RADIUS and BACKGROUND_COLOR follow with "br" and "bc",
      // all distinct from "b".
      if (buildersByKey.containsKey("ba")) {
         badgeBuilder = (dq.b_2)buildersByKey.get("ba");
      } else {
         badgeBuilder = dq.g();
         buildersByKey.put("ba", badgeBuilder);
      }

      spec = ParamSpec.of(ImageParam.BADGE, ParamType.INTEGER);
      chained = (dq.b_2)badgeBuilder.a(spec);
      dq.b_2 borderRadiusBuilder;
      if (buildersByKey.containsKey("br")) {
         borderRadiusBuilder = (dq.b_2)buildersByKey.get("br");
      } else {
         borderRadiusBuilder = dq.g();
         buildersByKey.put("br", borderRadiusBuilder);
      }

      spec = ParamSpec.of(ImageParam.BORDER_RADIUS, ParamType.INTEGER);
      chained = (dq.b_2)borderRadiusBuilder.a(spec);
      dq.b_2 backgroundColorBuilder;
      // BACKGROUND_COLOR, PAD_COLOR and SUBSTITUTION_COLOR (this and the next two blocks) are the
      // remaining PREFIX_HEX specs.
      if (buildersByKey.containsKey("bc")) {
         backgroundColorBuilder = (dq.b_2)buildersByKey.get("bc");
      } else {
         backgroundColorBuilder = dq.g();
         buildersByKey.put("bc", backgroundColorBuilder);
      }

      spec = ParamSpec.of(ImageParam.BACKGROUND_COLOR, ParamType.PREFIX_HEX);
      chained = (dq.b_2)backgroundColorBuilder.a(spec);
      dq.b_2 padColorBuilder;
      if (buildersByKey.containsKey("pc")) {
         padColorBuilder = (dq.b_2)buildersByKey.get("pc");
      } else {
         padColorBuilder = dq.g();
         buildersByKey.put("pc", padColorBuilder);
      }

      spec = ParamSpec.of(ImageParam.PAD_COLOR, ParamType.PREFIX_HEX);
      chained = (dq.b_2)padColorBuilder.a(spec);
      dq.b_2 substitutionColorBuilder;
      if (buildersByKey.containsKey("sc")) {
         substitutionColorBuilder = (dq.b_2)buildersByKey.get("sc");
      } else {
         substitutionColorBuilder = dq.g();
         buildersByKey.put("sc", substitutionColorBuilder);
      }

      spec = ParamSpec.of(ImageParam.SUBSTITUTION_COLOR, ParamType.PREFIX_HEX);
      chained = (dq.b_2)substitutionColorBuilder.a(spec);
      dq.b_2 downloadVideoBuilder;
      // DOWNLOAD_VIDEO takes "dv", not "d".
      if (buildersByKey.containsKey("dv")) {
         downloadVideoBuilder = (dq.b_2)buildersByKey.get("dv");
      } else {
         downloadVideoBuilder = dq.g();
         buildersByKey.put("dv", downloadVideoBuilder);
      }

      spec = ParamSpec.of(ImageParam.DOWNLOAD_VIDEO, ParamType.BOOLEAN);
      chained = (dq.b_2)downloadVideoBuilder.a(spec);
      dq.b_2 monogramDogfoodBuilder;
      // MONOGRAM_DOGFOOD takes "md".
      if (buildersByKey.containsKey("md")) {
         monogramDogfoodBuilder = (dq.b_2)buildersByKey.get("md");
      } else {
         monogramDogfoodBuilder = dq.g();
         buildersByKey.put("md", monogramDogfoodBuilder);
      }

      spec = ParamSpec.of(ImageParam.MONOGRAM_DOGFOOD, ParamType.BOOLEAN);
      chained = (dq.b_2)monogramDogfoodBuilder.a(spec);
      dq.b_2 colorProfileBuilder;
      // COLOR_PROFILE is INTEGER under "cp".
      if (buildersByKey.containsKey("cp")) {
         colorProfileBuilder = (dq.b_2)buildersByKey.get("cp");
      } else {
         colorProfileBuilder = dq.g();
         buildersByKey.put("cp", colorProfileBuilder);
      }

      spec = ParamSpec.of(ImageParam.COLOR_PROFILE, ParamType.INTEGER);
      chained = (dq.b_2)colorProfileBuilder.a(spec);
      dq.b_2 stripMetadataBuilder;
      // STRIP_METADATA takes "sm".
      if (buildersByKey.containsKey("sm")) {
         stripMetadataBuilder = (dq.b_2)buildersByKey.get("sm");
      } else {
         stripMetadataBuilder = dq.g();
         buildersByKey.put("sm", stripMetadataBuilder);
      }

      spec = ParamSpec.of(ImageParam.STRIP_METADATA, ParamType.BOOLEAN);
      chained = (dq.b_2)stripMetadataBuilder.a(spec);
      dq.b_2 faceCropVersionBuilder;
      // FACE_CROP_VERSION is INTEGER under "cv".
      if (buildersByKey.containsKey("cv")) {
         faceCropVersionBuilder = (dq.b_2)buildersByKey.get("cv");
      } else {
         faceCropVersionBuilder = dq.g();
         buildersByKey.put("cv", faceCropVersionBuilder);
      }

      spec = ParamSpec.of(ImageParam.FACE_CROP_VERSION, ParamType.INTEGER);
      chained = (dq.b_2)faceCropVersionBuilder.a(spec);
      dq.b_2 stripGeoinfoBuilder;
      // STRIP_GEOINFO takes "ng".
      if (buildersByKey.containsKey("ng")) {
         stripGeoinfoBuilder = (dq.b_2)buildersByKey.get("ng");
      } else {
         stripGeoinfoBuilder = dq.g();
         buildersByKey.put("ng", stripGeoinfoBuilder);
      }

      spec = ParamSpec.of(ImageParam.STRIP_GEOINFO, ParamType.BOOLEAN);
      chained = (dq.b_2)stripGeoinfoBuilder.a(spec);
      dq.b_2 ignoreLowResProfilePhotoBuilder;
      // IGNORE_LOW_RES_PROFILE_PHOTO takes "il".
      if (buildersByKey.containsKey("il")) {
         ignoreLowResProfilePhotoBuilder = (dq.b_2)buildersByKey.get("il");
      } else {
         ignoreLowResProfilePhotoBuilder = dq.g();
         buildersByKey.put("il", ignoreLowResProfilePhotoBuilder);
      }

      spec = ParamSpec.of(ImageParam.IGNORE_LOW_RES_PROFILE_PHOTO, ParamType.BOOLEAN);
      chained = (dq.b_2)ignoreLowResProfilePhotoBuilder.a(spec);
      dq.b_2 lossyBuilder;
      // LOSSY takes "lo".
      if (buildersByKey.containsKey("lo")) {
         lossyBuilder = (dq.b_2)buildersByKey.get("lo");
      } else {
         lossyBuilder = dq.g();
         buildersByKey.put("lo", lossyBuilder);
      }

      spec = ParamSpec.of(ImageParam.LOSSY, ParamType.BOOLEAN);
      chained = (dq.b_2)lossyBuilder.a(spec);
      dq.b_2 videoManifestBuilder;
      // VIDEO_MANIFEST takes "vm".
      if (buildersByKey.containsKey("vm")) {
         videoManifestBuilder = (dq.b_2)buildersByKey.get("vm");
      } else {
         videoManifestBuilder = dq.g();
         buildersByKey.put("vm", videoManifestBuilder);
      }

      spec = ParamSpec.of(ImageParam.VIDEO_MANIFEST, ParamType.BOOLEAN);
      chained = (dq.b_2)videoManifestBuilder.a(spec);
      dq.b_2 deepCropBuilder;
      if (buildersByKey.containsKey("dc")) {
         deepCropBuilder = (dq.b_2)buildersByKey.get("dc");
      } else {
         deepCropBuilder = dq.g();
         buildersByKey.put("dc", deepCropBuilder);
      }

      // DEEP_CROP is the only spec typed FIFE_SAFE_BASE_64.
      spec = ParamSpec.of(ImageParam.DEEP_CROP, ParamType.FIFE_SAFE_BASE_64);
      chained = (dq.b_2)deepCropBuilder.a(spec);
      dq.b_2 requestVideoFastBuilder;
      // REQUEST_VIDEO_FAST takes "rf".
      if (buildersByKey.containsKey("rf")) {
         requestVideoFastBuilder = (dq.b_2)buildersByKey.get("rf");
      } else {
         requestVideoFastBuilder = dq.g();
         buildersByKey.put("rf", requestVideoFastBuilder);
      }

      spec = ParamSpec.of(ImageParam.REQUEST_VIDEO_FAST, ParamType.BOOLEAN);
      chained = (dq.b_2)requestVideoFastBuilder.a(spec);
      dq.b_2 videoFormatFiltersBuilder;
      // VIDEO_FORMAT_FILTERS under "vf" is the last registration. After it, buildersByKey holds
      // every key, and no further a(...) calls are made on its objects.
      if (buildersByKey.containsKey("vf")) {
         videoFormatFiltersBuilder = (dq.b_2)buildersByKey.get("vf");
      } else {
         videoFormatFiltersBuilder = dq.g();
         buildersByKey.put("vf", videoFormatFiltersBuilder);
      }

      spec = ParamSpec.of(ImageParam.VIDEO_FORMAT_FILTERS, ParamType.STRING);
      chained = (dq.b_2)videoFormatFiltersBuilder.a(spec);
      // A second raw TreeMap receives the converted value for each key, so the published map keeps
      // the same ascending key order.
      TreeMap listsByKey = new TreeMap();
      // TreeMap.entrySet iterates in ascending key order. The cast to Set does not change this.
      Iterator entries = ((Set)buildersByKey.entrySet()).iterator();

      while(entries.hasNext()) {
         Map.Entry entry = (Map.Entry)entries.next();
         // Each value is cast back to dq.b_2. Its a() result is cast to dq and handed to dq.b, and
         // whatever dq.b returns is stored under the same key. Because both maps are raw, nothing
         // here checks that the stored value is a List<ParamSpec>; that type is only asserted when
         // the map is assigned to the typed field.
         listsByKey.put((String)entry.getKey(), dq.b((dq)((dq.b_2)entry.getValue()).a()));
      }

      // Only the unmodifiable view is stored. listsByKey and buildersByKey are locals of this
      // block, so the view is the only remaining path to the entries.
      paramsByKey = Collections.unmodifiableMap(listsByKey);
   }
}
