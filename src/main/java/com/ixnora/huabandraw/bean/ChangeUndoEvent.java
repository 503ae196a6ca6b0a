/*
 * Empty class with no fields or methods, so only its type carries meaning.
 */
package com.ixnora.huabandraw.bean;

public class ChangeUndoEvent {
}
