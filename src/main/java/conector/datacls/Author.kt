/*
 * Holds an author's numeric id, name, link and a boolean named image.
 */
package conector.datacls

data class Author(
    val id:Int,
    val name:String,
    val link:String,
    val image:Boolean
)
