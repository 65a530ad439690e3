package com.belveza.box.databinding

/** The tea list's binding (TeaListFragment) is ContentDetailBinding, the name its observers use. */
typealias FragmentTeaListBinding = app.databinding.ContentDetailBinding
