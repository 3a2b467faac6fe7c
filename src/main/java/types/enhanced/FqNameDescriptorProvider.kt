package types.enhanced

/**
 * Annotations that hold only [EnhancedTypeDescriptor], found under [fqName].
 */
class FqNameDescriptorProvider(val fqName: am.c_2) : gl.e {
    /**
     * Matches only the exact fqName given at construction.
     */
    override fun a(fqName: am.c_2): gl.c_2? =
        if (fqName == this.fqName) EnhancedTypeDescriptor else null

    /**
     * Iteration yields nothing, yet isEmpty reports false.
     */
    override fun iterator(): Iterator<gl.c_2> = emptyList<gl.c_2>().iterator()

    override fun isEmpty(): Boolean = false
}
