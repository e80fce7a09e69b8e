/*
 * Abstract factory for the game's RandomBase source; subclasses pick the implementation.
 */
package adapter

import random.RandomBase

abstract class AdapterFactoryBase {

    // Makes the RandomBase that RandomBase.DEFAULT holds.
    abstract fun createAdapter(): RandomBase
}
