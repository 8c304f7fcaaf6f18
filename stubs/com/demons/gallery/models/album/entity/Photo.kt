// Stands in for the gallery library's picked photo (the library is not served); only the type is used.
package com.demons.gallery.models.album.entity

class Photo
