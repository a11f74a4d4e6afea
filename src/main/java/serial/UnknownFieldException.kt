package serial

 /**
  * Exception built from an unrecognised field index, which it puts into its message.
  */
 class UnknownFieldException(index: Int) :
   BaseException("An unknown field for index $index")
