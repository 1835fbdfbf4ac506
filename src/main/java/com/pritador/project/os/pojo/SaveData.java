/*
 * Declares an empty class, with no fields, methods or behaviour of its own.
 */
package com.pritador.project.os.pojo;

public class SaveData {
}
