/*
 * Nested ComponentBuilder declares no members; AppComponentBuilder implements it to carry the
 * built component as that type.
 */
package app.di5

import app.di4.WorkerCreatorMap
import app.importer.ImportActivityListener
import app.push.PushMessageHandler
import app.share.ShareButtonListener

/**
 * A single component type that exposes all of these entry points together.
 */
interface AppComponentEntryPoints : PushMessageHandler,
  ImportActivityListener, WorkerCreatorMap, ShareButtonListener {

  interface ComponentBuilder {

  }
}
