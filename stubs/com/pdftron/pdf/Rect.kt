// Stand-in for the document library's rectangle: two opposite corners.
package com.pdftron.pdf

class Rect(val x1: Double, val y1: Double, val x2: Double, val y2: Double)
