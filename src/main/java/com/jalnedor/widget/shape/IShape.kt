/*
 * Lets a view hand out the ShapeBuilder that edits its background shape.
 */
package com.jalnedor.widget.shape

/**
 * 可设置背景形状的控件
 */
interface IShape {
    fun buildShape(): ShapeBuilder
}
