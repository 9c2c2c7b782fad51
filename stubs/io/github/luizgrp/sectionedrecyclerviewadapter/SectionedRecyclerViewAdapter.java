package io.github.luizgrp.sectionedrecyclerviewadapter;

// Stand-in for SectionedRecyclerViewAdapter (io.github.luizgrp.sectionedrecyclerviewadapter):
// LandingActivity only declares a field of this type and never uses it, so nothing is needed.

public class SectionedRecyclerViewAdapter {
}
