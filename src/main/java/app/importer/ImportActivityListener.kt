/*
 * Declares one callback that receives an ImportActivity to inject into.
 */
package app.importer

import com.veltavik.importer.ImportActivity

interface ImportActivityListener {
  fun inject(activity: ImportActivity)
}
