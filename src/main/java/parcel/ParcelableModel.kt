package parcel

/** Marks a model whose Parcelable code is written by hand. */
@Target(AnnotationTarget.CLASS)
annotation class ParcelableModel
