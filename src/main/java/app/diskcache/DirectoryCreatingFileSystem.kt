package app.diskcache

import okio.FileSystem
import okio.ForwardingFileSystem
import okio.Path
import okio.Sink

/** Creates any missing parent directories before sinking the target file. */
class DirectoryCreatingFileSystem(delegate: FileSystem) : ForwardingFileSystem(delegate) {

    override fun sink(file: Path, mustCreate: Boolean): Sink {
        // Ensure the parent directory exists.
        val dirsToCreate = ArrayDeque<Path>()
        // Walks up to the nearest existing ancestor. addFirst keeps the outermost missing
        // directory at the front.
        var currentPath = file.parent
        while (currentPath != null && !exists(currentPath)) {
            dirsToCreate.addFirst(currentPath)
            currentPath = currentPath.parent
        }
        // Directories are created parent first. For /a/b/c/f with only /a present, /a/b is
        // created, then /a/b/c.
        dirsToCreate.forEach { dir ->
            delegate.createDirectory(dir)
        }
        return delegate.sink(file, mustCreate)
    }
}
